/*
 * Lets a user reset a forgotten password with a phone verification code. The Obtain button checks
 * the phone number and calls getValidCode, whose server reply fills acntid, expTime, validcode and
 * result_code; when that reply reports success, a message to handler starts a 90-second countdown
 * on the button and enables the new-password boxes. The Determine button runs judgment, which
 * checks the form against those stored values and then calls updatePwd with acntid, opening
 * LoginActivity on success. Because judgment compares with validcode and expTime, a code must be
 * fetched before a reset can pass.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.login.model.GetValidCodeInfo;
import zalnemex.net.kobelcouser.login.model.UpdatePwdInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.DateUtil;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 忘记密码页面
 */
public class ForgetPassWordActivity extends AppCompatActivity{
    // 视图由 ForgetPassWordActivity$$ViewBinder 绑定
    TitleView titleView;
    EditText foretEdtPhoneInputbox;
    EditText foretEdtVercodeInputbox;
    Button foretBtObtain;
    EditText foretEdtNewInputbox;
    EditText foretEdtConfirmInputbox;
    Button foretBtDetermine;
    /**
     * Trimmed copies of the four input boxes, refreshed by ForgetOnClickListener on every click
     * before any check reads them.
     */
    private String foretEdtPhone="";
    private String foretEdtVercode = "";
    private String foretEdtNew="";
    private String foretEdtConfirm="";
    /**
     * Filled from the getValidCode reply and read later by judgment and updatePwd. Each stays
     * empty until a reply arrives, so an entered code cannot match validcode before then.
     */
    private String acntid="";
    private String expTime="";
    private String validcode="";
    private String result_code="";
    private GetValidCodeInfo getValidCode;
    /**
     * Countdown started by handler after a code is sent, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass_word);
        ButterKnife.bind(this);
        initTitleView();
        initSetListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from updating the Obtain button after the activity
        // is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Sets up the title bar, whose left button just closes the screen. On API 19 and above it then
     * sizes the statusView spacer to the system status bar height; below that it hides the spacer.
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("忘记密码");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));

        //4.4及以上版本开启
        View statusView =  findViewById(R.id.statusView);
        if(Build.VERSION.SDK_INT >= 19){
            StatusBarUtil statusBarUtil=  new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true,this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //获取到状态栏的高度
            int statusHeight = tintManager.getConfig().getStatusBarHeight();
            //动态的设置隐藏布局的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            // The spacer's layout params are cast to LinearLayout.LayoutParams, so statusView must
            // sit in a LinearLayout.
            params.height = statusHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        }else{
            statusView.setVisibility(View.GONE);
        }


    }
    /**
     * Each button gets its own instance of the same listener, which tells them apart by view id.
     */
    private void initSetListener() {
        foretBtObtain.setOnClickListener(new ForgetOnClickListener());
        foretBtDetermine.setOnClickListener(new ForgetOnClickListener());
    }
    /**
     * Created on the thread that builds the activity, the main thread, so message 1 from the
     * getValidCode callback runs the countdown and view changes on the UI thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                // Runs 90,000 ms in total with a tick every 1,000 ms. The label uses integer
                // seconds, so 45,300 ms left shows 倒计时45秒. The button stays disabled until
                // onFinish re-enables it.
                timer = new CountDownTimer(90000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        foretBtObtain.setEnabled(false);//将按钮变成不可点击
                        foretBtObtain.setTextColor(getResources().getColor(R.color.black));
                        foretBtObtain.setText("倒计时"+millisUntilFinished / 1000 +"秒");
                    }
                    @Override
                    public void onFinish() {
                        foretBtObtain.setText("重新获取验证码");
                        foretBtObtain.setTextColor(getResources().getColor(R.color.white));
                        foretBtObtain.setEnabled(true);//重新获得点击
                    }
                };
                timer.start();//开始计时
                Toast.makeText(ForgetPassWordActivity.this,"获取验证码成功",Toast.LENGTH_LONG).show();
                foretEdtNewInputbox.setEnabled(true);
                foretEdtConfirmInputbox.setEnabled(true);
            }
        }
    };
    /**
     * Requests a code for foretEdtPhone, with a progress dialog shown until the reply. On a
     * successful call the reply's fields are stored. A blank acntid means the number is not bound
     * to an account, result_code "1" means the code was sent and triggers message 1, and any other
     * result_code shows a send failure. Toasts are posted to the main looper rather than shown
     * directly from the callback.
     */
    public void getValidCode(){
        ProgressUtil.show(ForgetPassWordActivity.this);
        ServiceManager.getInstance().getLoginService().getValidCode(foretEdtPhone, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                ProgressUtil.hide();
                if(serviceResult.isSuccess()){
                    getValidCode=((GetValidCodeInfo) o);
                    acntid=getValidCode.getData().getAcntid();
                    expTime=getValidCode.getData().getExpTime();
                    validcode=getValidCode.getData().getValidcode();
                    result_code=getValidCode.getData().getResult_code();
                    if(StringUtil.isBlank(acntid)){
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.makeText("此手机号未跟账号绑定");
                            }
                        });
                    }else {
                        if(result_code.equals("1")){
                            Message message=new Message();
                            message.what=1;
                            handler.sendMessage(message);
                        }else {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.makeText("下发失败");
                                }
                            });

                        }
                    }

                }else{
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.makeText(serviceResult.getDesc());
                        }
                    });

                }
            }
        });
    }
    /**
     * Sends the new password for acntid, the account id returned by getValidCode. result_code "1"
     * opens LoginActivity and finishes this screen, and "0", "2" and "3" show matching failure
     * toasts. Any other value shows nothing and leaves the form as it is.
     */
    public void updatePwd(){
        ProgressUtil.show(ForgetPassWordActivity.this);
        ServiceManager.getInstance().getLoginService().updatePwd(acntid, foretEdtNew, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                ProgressUtil.hide();
                if(serviceResult.isSuccess()){
                    UpdatePwdInfo updatePwdInfo=((UpdatePwdInfo) o);
                    // Local variable that shadows the result_code field set by getValidCode; the
                    // field keeps its value.
                    String result_code=updatePwdInfo.getData().getResult_code();
                   if(result_code.equals("0")){
                       new Handler(Looper.getMainLooper()).post(new Runnable() {
                           @Override
                           public void run() {
                               ToastUtil.makeText("修改密码失败");
                           }
                       });

                   }else if(result_code.equals("1")){
                       new Handler(Looper.getMainLooper()).post(new Runnable() {
                           @Override
                           public void run() {
                               Intent intent=new Intent(ForgetPassWordActivity.this,LoginActivity.class);
                               startActivity(intent);
                               ToastUtil.makeText("修改密码成功");
                               ForgetPassWordActivity.this.finish();
                           }
                       });
                   }else if(result_code.equals("2")){
                       new Handler(Looper.getMainLooper()).post(new Runnable() {
                           @Override
                           public void run() {
                               ToastUtil.makeText("旧密码错误");
                           }
                       });
                   }else if(result_code.equals("3")){
                       new Handler(Looper.getMainLooper()).post(new Runnable() {
                           @Override
                           public void run() {
                               ToastUtil.makeText("新密码不能与旧密码重复");
                           }
                       });
                   }

                }else{
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.makeText(serviceResult.getDesc());
                        }
                    });
                }
            }
        });
    }
    /**
     * Validates the form in a fixed order and stops at the first failure with a toast: phone
     * present, phone shaped like 1 plus ten more characters, code present, both new passwords
     * present, code equal to validcode, new password length 6 to 16, code not expired,
     * confirmation equal. Only when all pass does it call updatePwd.
     */
    private void judgment() {
        // The current time as yyyy-MM-dd HH:mm:ss, compared against expTime further down.
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);

        if(StringUtil.isBlank(foretEdtPhone)){
            ToastUtil.makeText("请输入手机号");
            return;
        }
        // Only the first character and the length are checked: "12345678901" passes, while
        // "2345678901" fails on both counts.
        if(!foretEdtPhone.startsWith("1") || foretEdtPhone.length()!=11){
            ToastUtil.makeText("请输入正确的手机号");
            return;
        }
        if(StringUtil.isBlank(foretEdtVercode)){
            ToastUtil.makeText("请输入验证码");
            return;
        }
        if(StringUtil.isBlank(foretEdtNew)||StringUtil.isBlank(foretEdtConfirm)){
            ToastUtil.makeText("请输入新密码");
            return;
        }
        if(!foretEdtVercode.equals(validcode)){
            ToastUtil.makeText("验证码错误，重新输入");
            return;
        }
        // Accepts lengths 6 through 16 inclusive, so 5 and 17 characters are both rejected with
        // the same toast.
        if(foretEdtNew.length()<6||foretEdtNew.length()>16){
            ToastUtil.makeText("密码不能少于6位");
            return;
        }
        // A true result from DateUtil.comparetimeymdhm for expTime against now is treated as an
        // expired code.
        if(DateUtil.comparetimeymdhm(expTime,str)){
            ToastUtil.makeText("验证码已失效，请重新获取");
            return;
        }
        if(!foretEdtNew.equals(foretEdtConfirm)){
            ToastUtil.makeText("两次密码输入不一致，请重新输入");
            return;
        }

        updatePwd();

    }

    /** 点击事件 **/
    class ForgetOnClickListener implements View.OnClickListener {
        /**
         * Reads all four boxes first, so both branches see the current text whichever button was
         * pressed.
         */
        @Override
        public void onClick(View v) {
            foretEdtPhone=foretEdtPhoneInputbox.getText().toString().trim();
            foretEdtVercode = foretEdtVercodeInputbox.getText().toString().trim();
            foretEdtNew=foretEdtNewInputbox.getText().toString().trim();
            foretEdtConfirm=foretEdtConfirmInputbox.getText().toString().trim();
            switch (v.getId()) {
                case R.id.foret_bt_Obtain://验证码
                    // Same phone checks as judgment, repeated here so a code is never requested
                    // for an invalid number.
                    if(StringUtil.isBlank(foretEdtPhone)){
                        ToastUtil.makeText("请输入手机号");
                        return;
                    }
                    if(!foretEdtPhone.startsWith("1") || foretEdtPhone.length()!=11){
                        ToastUtil.makeText("请输入正确的手机号");
                        return;
                    }
                    getValidCode();
                    break;
                case R.id.foret_bt_Determine://确定按钮
                    judgment();
                    break;

            }
        }

    }

}
