/*
 * Login screen with two modes held in loginType: account with password, or phone with an SMS code.
 * onCreate inflates the layout, binds the view fields, tints the status bar and attaches one
 * LoginOnClickListener per clickable view. For the code mode, getValidCode asks the service for a
 * code, stores its value and expiry, and starts a 90-second TimeCount on the code link. The login
 * button validates the fields for the current mode and calls initData. initData posts the login,
 * and Jumpevent saves a successful result, then routes to MainActivity or GestureVerifyActivity
 * depending on the returned gesture.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermain.ui.WebViewActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.GetValidCodeInfo;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.DateUtil;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;

/**
 * 登陆界面
 */
public class LoginActivity extends BaseActivity {

    /**
     * These package-visible fields are filled by LoginActivity$$ViewBinder during ButterKnife.bind
     * and stay null until then.
     */
    EditText loginTxtUsername;
    EditText loginTxtPassword;
    Button loginBtnLogin;
    CheckBox loginAgreement;
    TextView Loginpolicy;
    TextView loginTxtForget;
    TextView loginTxtYinsi;
    RelativeLayout rlPassword;
    RelativeLayout rlVaildCode;
    EditText etLoginVaildCode;
    TextView tvVerificationCode;
    TextView tvChangeLoginType;

    GetValidCodeInfo getValidCode;
    /**
     * expTime and acceptCode hold the expiry and the code from the last successful code request.
     * Both start empty, and each new request overwrites them.
     */
    private String expTime ="";
    private String acceptCode="";
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private  TimeCount time;

    private int loginType = 0;   //0:密码登录，1：验证码登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView and come before init and initView, which both use the bound
        // fields.
        ButterKnife.bind(this);
        init();
        initView();
        Loginpolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginTxtYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initView() {
        loginBtnLogin.setOnClickListener(new LoginOnClickListener());
        loginTxtForget.setOnClickListener(new LoginOnClickListener());
        Loginpolicy.setOnClickListener(new LoginOnClickListener());
        loginTxtYinsi.setOnClickListener(new LoginOnClickListener());
        tvChangeLoginType.setOnClickListener(new LoginOnClickListener());
        tvVerificationCode.setOnClickListener(new LoginOnClickListener());
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching the views after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void init() {
        View statusbarView = findViewById(R.id.statusView);
        // Same status bar handling as the gesture screen, tinted with color_blue. The cast
        // requires statusView's parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // enable navigation bar tint
            tintManager.setNavigationBarTintEnabled(true);
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            int statusBarHeightd = config.getStatusBarHeight();
            LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) statusbarView.getLayoutParams();
            statusBarParams.height = statusBarHeightd;
            statusbarView.setLayoutParams(statusBarParams);
            statusbarView.setMinimumHeight(statusBarHeightd);
            tintManager.setStatusBarTintResource(R.color.color_blue);
        } else {
            statusbarView.setVisibility(View.GONE);
        }
    }

    private void initData() {
        ProgressUtil.show(LoginActivity.this);
        // Sends the username, password and code fields whatever the mode, plus 1. The field the
        // current mode does not use is normally empty, because switching mode clears both.
        ServiceManager.getInstance().getLoginService().login(loginTxtUsername.getText().toString(), loginTxtPassword.getText().toString(), etLoginVaildCode.getText().toString(), 1, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object returnInfo) {
                // If the screen is closing when the reply arrives, the callback stops at once,
                // before hiding the progress dialog or starting anything.
                if (isFinishing())
                    return;
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    LoginInfo loginInfo;
                    loginInfo = (LoginInfo) returnInfo;
                    Jumpevent(loginInfo);
                }
                else {
                    // A failed request opens WebViewActivity and also shows the server's message.
                    Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                    startActivity(intent);
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    public void saveData(LoginInfo loginInfo) {
        KobelcoSharePreference.getInstance().saveLoginInfo(loginInfo);
    }

    public void Jumpevent(LoginInfo loginInfo) {
        // Only a login_result of "1" counts as success; any other value shows the
        // wrong-credentials toast and saves nothing.
        if (loginInfo.getData().getLogin_result().equals("1")) {
            //登录成功才存储数据
            saveData(loginInfo);
            // Saving comes first because GestureVerifyActivity reads the user from the saved
            // LoginInfo. A blank gesture or "0" goes to MainActivity and sets
            // KobelcoApp.isAutoLogin to "2"; any other gesture value opens the gesture lock.
            if (StringUtil.isBlank(loginInfo.getData().getGesture()) || loginInfo.getData().getGesture().equals("0")) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                KobelcoApp.isAutoLogin = "2";
                startActivity(intent);
                finish();
            } else {
                startActivity(new Intent(LoginActivity.this, GestureVerifyActivity.class));
                finish();
            }
        } else {
            ToastUtil.makeText("账号或密码错误,请重新输入");
        }
    }

    public void getValidCode() { //获取验证码

            String phone = loginTxtUsername.getText().toString();

        if (StringUtil.isBlank(phone)){
            ToastUtil.makeText("请输入手机号码！");
            return;
        }
        // Accepts only 11 characters starting with 1. A 1 followed by ten digits passes, while 10
        // characters or a leading 2 get the format toast and no request is sent.
        if (phone.startsWith("1")&&phone.length()==11){
            ProgressUtil.show(LoginActivity.this);
            ServiceManager.getInstance().getLoginService().getValidCode(loginTxtUsername.getText().toString(), new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object obj) {
                    ProgressUtil.hide();
                    if (result.isSuccess()) {
                        getValidCode = new GetValidCodeInfo();
                        getValidCode = (GetValidCodeInfo) obj;
                        expTime = getValidCode.getData().getExpTime();
                        String code = getValidCode.getData().getResult_code();
                        acceptCode = getValidCode.getData().getValidcode();
                        // A result_code of "0" reports failure, and "1" starts a countdown of
                        // 90000 ms ticking every 1000 ms. Any other code shows no message and
                        // starts no countdown, though expTime and acceptCode are already updated.
                        if (code.equals("0")) {
                            ToastUtil.makeText("下发失败");
                        } else if (code.equals("1")) {
                            ToastUtil.makeText("获取验证码成功");
                            time = new TimeCount(90000, 1000);//倒计时90秒，每秒触发一次
                            time.start();//调用这个方法，开始计时
                            // Enabling here is undone by the timer's first onTick, which keeps the
                            // link disabled for the whole countdown until onFinish enables it
                            // again.
                            tvVerificationCode.setEnabled(true);
                        }
                    } else {
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            });
        }else {
            ToastUtil.makeText("手机号格式不正确！");
        }
    }

    /**
     * Drives the code link's label: it is disabled with the seconds left while running, then
     * re-enabled with a retry text when the time is up.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长和计时的时间间隔
        }

        @Override
        public void onFinish() {//当总时长走完后，调用
            tvVerificationCode.setTextColor(Color.WHITE);
            tvVerificationCode.setText("重新获取验证码");
            tvVerificationCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//每秒走一次，调用
            tvVerificationCode.setTextColor(Color.BLACK);
            tvVerificationCode.setEnabled(false);
            // Integer division drops the fraction, so 89950 ms left shows 89 followed by the
            // seconds character.
            tvVerificationCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    class LoginOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.login_btn_login:
                    // Password mode needs the account and password to be non-blank. Code mode
                    // needs the account and code to be non-blank, then checks the code against the
                    // last request and its expiry.
                    if (loginType==0) {
                        if (StringUtil.isBlank(loginTxtUsername.getText().toString())) {
                            ToastUtil.makeText("请输入账号");
                            return;
                        }
                        if (StringUtil.isBlank(loginTxtPassword.getText().toString())) {
                            ToastUtil.makeText("请输入密码");
                            return;
                        }
                    }else{
                        if (StringUtil.isBlank(loginTxtUsername.getText().toString())) {
                            ToastUtil.makeText("请输入账号");
                            return;
                        }

                        if (StringUtil.isBlank(etLoginVaildCode.getText().toString())){
                            ToastUtil.makeText("请输入验证码");
                            return;
                        }
                        String code = etLoginVaildCode.getText().toString();
                        // The check is an exact string match against acceptCode. If no code was
                        // requested, acceptCode is still empty, so any non-blank code typed in
                        // fails here.
                        if (!acceptCode.equals(code)){
                            ToastUtil.makeText("验证码错误！");
                            return;
                        }

                        // The current time is formatted as yyyy-MM-dd HH:mm:ss and passed with
                        // expTime to DateUtil.comparetimeymdhm. A true result is treated as an
                        // expired code.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String nowtime = sdf.format(new Date());
                        if (DateUtil.comparetimeymdhm(expTime, nowtime)) {
                            ToastUtil.makeText("验证码已失效，请重新获取");
                            return;
                        }
                    }

                    // The agreement box is checked in both modes, after the field checks, so an
                    // empty field is reported before an unticked box.
                    if (!loginAgreement.isChecked()) {
                        ToastUtil.makeText("请阅读服务协议");
                        return;
                    }

                    initData();
                    break;
                case R.id.login_txt_forget://忘记密码
                    intent = new Intent(LoginActivity.this, ForgetPassWordActivity.class);
                    startActivity(intent);
                    break;
                case R.id.login_txt_policy:
                    intent = new Intent(LoginActivity.this, UseragreementActivity.class);
                    // Both agreement links open UseragreementActivity and differ only in the
                    // policy extra: 1 here, and 2 for the yinsi link.
                    intent.putExtra("policy", 1);
                    startActivity(intent);
                    break;
                case R.id.login_txt_yinsi:
                    intent = new Intent(LoginActivity.this, UseragreementActivity.class);
                    intent.putExtra("policy", 2);
                    startActivity(intent);
                    break;
                case R.id.tv_verification_code:
                    getValidCode();
                    break;
                //切换登录方式
                case R.id.tv_change_login_type:
                    // Toggles between a numeric phone field with the code row and a text account
                    // field with the password row, and relabels the switch link. Both input fields
                    // are cleared either way, while acceptCode and expTime keep their values
                    // across switches.
                    if (loginType == 0) {
                        loginTxtUsername.setHint("手机号");
                        loginTxtUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
                        rlPassword.setVisibility(View.GONE);
                        rlVaildCode.setVisibility(View.VISIBLE);
                        loginType = 1;
                        tvChangeLoginType.setText("密码登录");
                    }else{
                        loginTxtUsername.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
                        loginTxtUsername.setHint("探望帐号/手机");
                        rlPassword.setVisibility(View.VISIBLE);
                        rlVaildCode.setVisibility(View.GONE);
                        loginType = 0;
                        tvChangeLoginType.setText("验证码登录");
                    }
                    loginTxtPassword.setText("");
                    etLoginVaildCode.setText("");
                    break;
            }
        }
    }
}
