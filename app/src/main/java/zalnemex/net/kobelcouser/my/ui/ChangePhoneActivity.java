/*
 * Replaces the user's phone number after checking a verification code sent to the new number.
 * Pressing the code button runs getValidCode, which checks the number format and asks the login
 * service for a code. It stores the returned code and expiry in acceptCode and expTime, then
 * starts a 90-second countdown that locks the button. The title bar's right action runs
 * updatePhoneNumber, which compares the typed code with acceptCode, rejects it when DateUtil
 * reports expTime as passed, and calls updateMobile. On success the cached LoginInfo gets the new
 * number, and the activity returns it to its caller with result code 8.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermain.ui.MyFragment;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.GetValidCodeInfo;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.DateUtil;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyEditText;
import zalnemex.net.kobelcouser.views.TitleView;

//修改手机号码
public class ChangePhoneActivity extends BaseActivity {
    TitleView titleView;
    TextView nowPhoneNumberTv;
    MyEditText newPhoneNumberEt;
    EditText verificationCodeEt;
    Button verificationCodeBtn;
    Button okBtn;
    /**
     * Cached login data, read once in initData. It may be null, in which case the current number
     * shows empty and the cache is not updated after a change.
     */
    private LoginInfo loginInfo;
    private String phoneNubmer;
    GetValidCodeInfo getValidCode;
    /**
     * Countdown for the resend button, created anew on each successful code request and cancelled
     * in onDestroy.
     */
    private TimeCount time;
    /**
     * Both start empty and are filled only by a successful getValidCode reply. Because a blank
     * code is rejected before the comparison, no submission can pass until a code has been
     * requested.
     */
    private String expTime = "";
    private String acceptCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        initTitleView();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further onTick calls from touching verificationCodeBtn after the
        // activity is gone. time is still null if no code was ever sent.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initData() {
        getIntent();
        loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        if (loginInfo != null) {
            phoneNubmer = loginInfo.getData().getUser_mobile();
        }
    }

    private void initView() {
        // phoneNubmer is null when no login info is cached, and a TextView shows null as empty
        // text.
        nowPhoneNumberTv.setText(phoneNubmer);
        okBtn.setOnClickListener(new MyClickListener());
        // Both buttons share one listener that switches on the view id. Only the code button acts,
        // since submitting goes through the title bar.
        verificationCodeBtn.setOnClickListener(new MyClickListener());
        newPhoneNumberEt.addTextChangedListener(new EditChangedListener());
        titleView.setRightViewText(getString(R.string.ok));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePhoneNumber();
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure: empty number, empty code, a code not
     * equal to acceptCode, then expiry. The new number is not format-checked here, only when a
     * code is requested.
     */
    private void updatePhoneNumber() {
        final String newPhone = newPhoneNumberEt.getText().toString();
        String vCode = verificationCodeEt.getText().toString();
        if (StringUtil.isBlank(newPhone)) {
            ToastUtil.makeText("手机号码不能为空！");
            return;
        }
        if (StringUtil.isBlank(vCode)) {
            ToastUtil.makeText("验证码不能为空！");
            return;
        }
        // The typed code is compared on the device with the value returned in getValidCode before
        // updateMobile is called; updateMobile also receives vCode.
        if (!acceptCode.equals(vCode)) {
            ToastUtil.makeText("验证码输入错误，请重新输入！");
            return;
        }

        // The current time is formatted as yyyy-MM-dd HH:mm:ss and passed with expTime to
        // DateUtil. A true result is treated as an expired code.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String   dateString=simpleDateFormat.format(new Date());
        //判断是否过失效期
        if (DateUtil.comparetimeymdhm(expTime,dateString)) {
            ToastUtil.makeText("验证码已失效，请重新获取");
            return;
        }
        ProgressUtil.show(ChangePhoneActivity.this);
        ServiceManager.getInstance().getMyService().updateMobile(newPhone, vCode, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object responseObject) {
                ProgressUtil.hide();
                // Inside a successful reply, the outcome comes from data.result_code: 0 is a wrong
                // code, 1 a completed change, 2 a number already bound. Any other value, including
                // the empty default left by a parse error, shows nothing.
                if (serviceResult.isSuccess()) {

                    String resultCode = "";
                    try {
                        JSONObject responseJson = new JSONObject(responseObject.toString());
                        JSONObject dataJson = (JSONObject) responseJson.get("data");
                        resultCode = dataJson.get("result_code").toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (resultCode.equals("0")) {
                        // The wrong-code toast is posted to the main looper's queue rather than
                        // shown directly.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.makeText("验证码输入错误，请重新输入");
                            }
                        });
                    } else if (resultCode.equals("1")) {
                        ToastUtil.makeText("更换成功");
                        // The new number is written into the cached LoginInfo and saved, so later
                        // reads of the cache see it. With no cached login info, this step is
                        // skipped.
                        if (loginInfo != null) {
                            LoginInfo.DataBean dataBean = loginInfo.getData();
                            dataBean.setUser_mobile(newPhone);
                            loginInfo.setData(dataBean);
                            KobelcoSharePreference.getInstance().saveLoginInfo(loginInfo);
                        }

                        // The intent only carries "newPhone" back through setResult with code 8;
                        // it is not started here.
                        Intent intent = new Intent(ChangePhoneActivity.this, MyFragment.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("newPhone", newPhone);
                        intent.putExtras(bundle);
                        setResult(8, intent);
                        finish();
                    } else if (resultCode.equals("2")) {
                        ToastUtil.makeText("该手机号码已经被绑定");
                    }
                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.change_phone));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        //设置标题颜色
        View status_view = findViewById(R.id.statusView);             //设置充满全屏
        // As in the password screen's title setup: from KitKat on, the translucent status bar is
        // tinted and statusView matches its height. Below KitKat, statusView is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);//设置透明
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = mTintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_view.getLayoutParams();
            params.height = statusBarHeight;
            status_view.setLayoutParams(params);
            status_view.setMinimumHeight(statusBarHeight);
            mTintManager.setStatusBarTintResource(R.color.title_bg_color);//统一状态栏颜色
        } else {
            status_view.setVisibility(View.GONE);
        }
    }


    /**
     * Requires a number that starts with 1 and is exactly 11 characters. For example, a 10- or
     * 12-character entry, or one starting with 2, gets the format error before any request.
     */
    private void getValidCode() {
        String username = newPhoneNumberEt.getText().toString();
        if (StringUtil.isBlank(username)) {
            ToastUtil.makeText("请输入手机号！");
            return;
        }
        if (!username.startsWith("1") || username.length() != 11) {
            ToastUtil.makeText("手机号格式不正确");
            return;
        }
        ProgressUtil.show(ChangePhoneActivity.this);
        ServiceManager.getInstance().getLoginService().getValidCode(newPhoneNumberEt.getText().toString()
                , new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object responseObject) {
                ProgressUtil.hide();
                if (serviceResult.isSuccess()) {
                    getValidCode = new GetValidCodeInfo();
                    getValidCode = (GetValidCodeInfo) responseObject;
                    // expTime and acceptCode are taken from the reply before result_code is
                    // checked, so a reply with code 0 also overwrites them.
                    expTime=getValidCode.getData().getExpTime();
                    //返回结果代码 0验证码下发失败 1验证码下发成功
                    String resultCode = getValidCode.getData().getResult_code();
                    acceptCode = getValidCode.getData().getValidcode();
                    if (resultCode.equals("0")) {
                        ToastUtil.makeText("下发失败");
                    } else if (resultCode.equals("1")) {
                        ToastUtil.makeText("获取验证码成功");
                        // 90000 ms in total with 1000 ms ticks gives a 90-second lock on the code
                        // button.
                        time = new TimeCount(90000, 1000);
                        time.start();
                        // The code field is enabled only after a code was sent successfully.
                        verificationCodeEt.setEnabled(true);
                    }
                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }

    /**
     * Drives the resend lock for verificationCodeBtn. Each tick disables the button and shows the
     * seconds left. onFinish turns the text back to white, relabels the button for a new request
     * and enables it again.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            verificationCodeBtn.setTextColor(0xFFFFFFFF);
            verificationCodeBtn.setText("重新获取验证码");
            verificationCodeBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            verificationCodeBtn.setTextColor(0xFF000000);
            verificationCodeBtn.setEnabled(false);
            // Integer division drops the fraction, so 45300 ms remaining shows 45 seconds.
            verificationCodeBtn.setText("倒计时" + millisUntilFinished / 1000 + "秒");
        }
    }

    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.verification_code_btn:
                    getValidCode();
                    break;
                case R.id.ok_btn:
                    break;
            }
        }
    }

    /**
     * Attached to the new-number field in initView. All three callbacks are empty, so typing
     * changes no other state.
     */
    class EditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
