/*
 * Decides the app's first screen after a short splash delay. onCreate styles the status bar and
 * loads the cached login info and token. It then starts a thread that sleeps 1.5 seconds and sends
 * message 1 to handler on the main thread. With a network, handler runs a server version check,
 * which may show an update dialog or go through noUpdate to getLogin or the login page. Offline,
 * the cached info, token and gesture setting choose the login page, MainActivity or
 * GestureVerifyActivity.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import org.apache.commons.lang.StringUtils;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.ui.BaseInterface;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.error.ErrorCode;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermain.ui.WebViewActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.CheckInfo;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.DialogUtils;
import zalnemex.net.kobelcouser.utils.NetWorkUtil;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TipDialog;

public class SplashActivity extends AppCompatActivity {

    /**
     * Login info read from the preference cache by Takedata; null when nothing is stored, which
     * sends an offline launch to the login page.
     */
    private LoginInfo mLoginInfo;
    /**
     * A value of 0 routes the timer message to WelcomeActivity instead of the version check or
     * cached-login routing; it starts at 1.
     */
    private int firstLogin = 1;
    private int success = 0;
    /**
     * Update dialog built by Jumpevent; SplahDialogInterface acts only on clicks that come from
     * this exact instance.
     */
    private Dialog versionDialog;
    /**
     * Sent as the credentials by getLogin; both start as empty strings.
     */
    private String userName = "";
    private String passWord = "";
    /**
     * Token copied from the cached login info. When it is blank, each branch that checks it opens
     * the login page (WebViewActivity with flag "1") instead of calling getLogin or opening the
     * main screen.
     */
    private String token = "";
    /**
     * Address opened by update. getCheckVersion replaces it only with a non-blank server URL,
     * while Jumpevent always overwrites it.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //统计应用启动数据
        MobclickAgent.openActivityDurationTrack(false);
        //开始debug模式
        MobclickAgent.setDebugMode(true);

        // Takedata must fill mLoginInfo and token before the timer thread fires, because the
        // routing in handler and noUpdate reads both.
        initView();
        Takedata();
        // The thread only supplies the delay; the routing itself runs in handler.
        new Thread(new MyThread()).start();//启动新线程
    }

    /**
     * On KitKat and later the status bar is made translucent and the statusView placeholder gets
     * the status bar's height, so the layout starts below the bar and the bar shows the splash
     * colour; earlier versions hide the placeholder instead.
     */
    private void initView() {
        View statusBarView=findViewById(R.id.statusView);
        //4.4及以上版本开启
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView's parent to be a LinearLayout; any other parent type
            // would throw ClassCastException here.
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)statusBarView.getLayoutParams();
            params.height=statusBarHeight;
            statusBarView.setLayoutParams(params);
            statusBarView.setMinimumHeight(statusBarHeight);
            //设置标题栏背景
            tintManager.setStatusBarTintResource(R.color.splashColor);
        }else{
            statusBarView.setVisibility(View.GONE);
        }
    }

    /**
     * Built with the default constructor while the activity is created on the main thread, so it
     * is bound to the main looper and handleMessage runs there. Only message 1 triggers routing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {

                if (firstLogin == 0) {
                    //跳转到欢迎页
                    Intent intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

                } else {
                    // Online, the server version check decides what comes next. Offline, routing
                    // uses only the cached data and skips both the update check and the server
                    // login.
                    if (NetWorkUtil.isNetworkConnected(SplashActivity.this)) {
                        //判断网服务端版本号
                        getCheckVersion();
                    } else {
                        // No cached login at all means the login page, opened as WebViewActivity
                        // with flag "1".
                        if(mLoginInfo==null){
                            //跳转到登录页面
                            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                            intent.putExtra("flag","1");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        }else {
                            // A blank token means the login page even when login info is cached.
                            // An empty gesture or "0" means none, as in getLogin.
                            if (StringUtils.isNotBlank(token)) {
                                //判断是否有设置手势密码
                                if (TextUtils.isEmpty(mLoginInfo.getData().getGesture()) || mLoginInfo.getData().getGesture().equals("0")) {
                                    //自动登录首页
                                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                    KobelcoApp.isAutoLogin = "1";
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                } else {
                                    //跳转到手势解锁
                                    Intent intent = new Intent(SplashActivity.this, GestureVerifyActivity.class);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                }
                            } else {
                                //跳转到登录页面
                                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                                intent.putExtra("flag","1");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                            }
                        }
                    }

                }
            }
            super.handleMessage(msg);
        }
    };


    /**
     * 取登录数据
     */
    public void Takedata() {
        mLoginInfo = new LoginInfo();
        mLoginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        if (KobelcoSharePreference.getInstance().getLoginInfo() != null) {
            token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        }
    }

    /**
     * 缓存登录数据
     */
    public void saveData(LoginInfo mLoginInfo) {
        KobelcoSharePreference.getInstance().saveLoginInfo(mLoginInfo);

    }

    /**
     * Waits 1500 ms off the main thread, then sends message 1. An interrupt only prints the stack
     * trace, and the message is then sent at once.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            try {

                Thread.sleep(1500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            Message msg = new Message();
            msg.what = 1;
            handler.sendMessage(msg);
        }

    }

    /**
     * 自动登录
     */
    public void getLogin() {
        ServiceManager.getInstance().getLoginService().login(userName, passWord, "", 2, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                if (serviceResult.isSuccess()) {
                    final LoginInfo item = (LoginInfo) o;
                    // Only login_result "1" counts as success, and the returned item replaces the
                    // cache before the activity leaves.
                    if (item.getData().getLogin_result().equals("1")) {
                        //保存登录信息
                        saveData(item);
                        // Same rule as the offline branch of handler: a blank gesture or "0" skips
                        // the gesture screen.
                        String gesture = item.getData().getGesture();
                        //判断是否有设置手势密码
                        if (StringUtil.isBlank(gesture) || gesture.equals("0")) {
                            //自动登录首页
                            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                            KobelcoApp.isAutoLogin = "1";
                            startActivity(intent);
                            finish();
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        } else {
                            //跳转到手势解锁
                            Intent intent = new Intent(SplashActivity.this, GestureVerifyActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        }
                    } else {
                        //身份验证失败
                        TipDialog tipDialog = new TipDialog(SplashActivity.this, "身份验证失败，请重新登陆", new TipDialog.OnCustomDialogListener() {
                            @Override
                            public void back() {
                                // Wiping removes the "login_info" key, clears all preferences and
                                // drops the local xUtils database. A failed drop is only printed,
                                // and navigation to the login page still happens.
                                KobelcoSharePreference.getInstance().remove("login_info");
                                KobelcoSharePreference.getInstance().clear();
                                try {
                                    x.getDb(BaseDao.getDaoConfig()).dropDb();
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                                //跳转到登录页面
                                Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                                intent.putExtra("flag","1");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                            }
                        });
                        tipDialog.show();
                        //dialog强制用户点击确认建
                        tipDialog.setCancelable(false);
                    }
                } else {
                    //登陆信息请求失败
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.makeText(serviceResult.getDesc());
                            // Only a refused identity clears the stored login; a failed request keeps it.
                            if (serviceResult.getCode() == ErrorCode.ERROR_CODE_ID_VERIFY) {
                                KobelcoSharePreference.getInstance().remove("login_info");
                                KobelcoSharePreference.getInstance().clear();
                                try {
                                    x.getDb(BaseDao.getDaoConfig()).dropDb();
                                } catch (DbException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The login page follows in both cases, whether or not the stored data
                            // was wiped.
                            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                            intent.putExtra("flag","1");
                            startActivity(intent);
                            finish();
                            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                        }
                    });
                }
            }
        });
    }


    /**
     * 判断是否有版本更新
     */
    public void getCheckVersion() {
        // The version check decides the next screen. An isexist of 1 shows an update dialog. Any
        // other value, a null result or a failed request (after a toast) goes on to login or
        // auto-login.
        ServiceManager.getInstance().getMyService().checkVersion(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                if (serviceResult.isSuccess()) {
                    CheckInfo mCheckInfo = (CheckInfo) o;
                    if (mCheckInfo == null) {
                        noUpdate();
                        return;
                    }
                    // A blank server URL keeps the previous url value.
                    if(!StringUtil.isBlank(mCheckInfo.getData().getUrl())){
                        url = mCheckInfo.getData().getUrl();
                    }
                    // Only an isexist of exactly 1 shows the dialog; for example, 0 or 2 both go
                    // to noUpdate.
                    if (1 != mCheckInfo.getData().getIsexist()) {
                        //不存在更新
                        noUpdate();
                    } else {
                        //版本更新提示
                        View view = getLayoutInflater().inflate(R.layout.dialog_update_app, null);
                        final Dialog dialogUpdate = new Dialog(SplashActivity.this);
                        // Android requires the title feature to be requested before
                        // setContentView.
                        dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogUpdate.setContentView(view);
                        TextView mTvNow = (TextView) view.findViewById(R.id.now_version_tv);
                        TextView mTvNew = (TextView) view.findViewById(R.id.new_version_tv);
                        mTvNow.setText("1.0.3.7");
                        mTvNew.setText(mCheckInfo.getData().getVersion());
                        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.buttonLayout);
                        LinearLayout nomust_buttonLayout = (LinearLayout) view.findViewById(R.id.nomust_buttonLayout);
                        // Both button rows start hidden and the constraint shows one of them. For
                        // a constraint other than "0" or "1" neither row appears, and the dialog
                        // keeps its default cancelable setting.
                        buttonLayout.setVisibility(View.GONE);
                        nomust_buttonLayout.setVisibility(View.GONE);
                        // Constraint "0" is the optional update with update and cancel buttons.
                        // Cancel continues as noUpdate would, dismissing the dialog first.
                        if (mCheckInfo.getData().getConstraint().equals("0")) {
                            nomust_buttonLayout.setVisibility(View.VISIBLE);
                            //非强制
                            TextView mBtnOk = (TextView) view.findViewById(R.id.update_btn);
                            mBtnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // update opens url outside the app, and then this activity
                                    // finishes without routing to login or the main screen.
                                    update();
                                    dialogUpdate.dismiss();
                                    finish();
                                }
                            });
                            TextView mBtnCancel = (TextView) view.findViewById(R.id.cancel_btn);
                            mBtnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (StringUtils.isNotBlank(token)) {
                                        getLogin();
                                        dialogUpdate.dismiss();
                                    } else {
                                        //跳转到登录页面
                                        Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                                        intent.putExtra("flag","1");
                                        startActivity(intent);
                                        dialogUpdate.dismiss();
                                        finish();
                                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                                    }

                                }
                            });
                            //dialog强制用户点击确认建
                            dialogUpdate.setCancelable(false);

                        } else if (mCheckInfo.getData().getConstraint().equals("1")) {
                            //强制
                            buttonLayout.setVisibility(View.VISIBLE);
                            TextView mBtnOk = (TextView) view.findViewById(R.id.ok_btn);
                            mBtnOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    update();
                                    dialogUpdate.dismiss();
                                    finish();
                                }
                            });
                            //dialog强制用户点击确认建
                            dialogUpdate.setCancelable(false);
                        }
                        dialogUpdate.show();

                    }
                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                    noUpdate();
                }
            }
        });
    }

    /**
     * 无版本更新时：有token自动登录，否则跳转到登录页面
     */
    private void noUpdate() {
        if (StringUtils.isNotBlank(token)) {
            getLogin();

        } else {
            //跳转到登录页面
            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
            intent.putExtra("flag","1");
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
    }


    /**
     * 判断是否有更新的弹出框
     */
    public void Jumpevent(CheckInfo info) {
        String constraint = info.getData().getConstraint();
        url = info.getData().getUrl();
        if (constraint.equals("0")) {
            versionDialog = DialogUtils.createDialog(this, new SplahDialogInterface(), "更新", "取消", "软件升级", "更新说明:,是否需要升级？");
            versionDialog.show();
            return;
        }
        if (constraint.equals("1")) {
            versionDialog = DialogUtils.createDialog(this, new SplahDialogInterface(), "软件升级", "更新", "更新说明:,是否需要升级？");
            versionDialog.show();
            return;
        }
        if (StringUtil.isBlank(token)) {
            //跳转到登录页面
            Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
            intent.putExtra("flag","1");
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            return;
        }
        getLogin();
    }

    /**
     * Handles clicks from versionDialog. Positive opens the update address and finishes. Negative
     * continues to getLogin or, with a blank token, to the login page. Clicks from any other
     * dialog are ignored.
     */
    class SplahDialogInterface implements BaseInterface {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (dialog == versionDialog) {
                if (which == Dialog.BUTTON_POSITIVE) {
                    update();
                    dialog.dismiss();
                    finish();
                }
                if (which == Dialog.BUTTON_NEGATIVE) {
                    if (StringUtils.isNotBlank(token)) {
                        getLogin();
                        dialog.dismiss();
                    } else {
                        //跳转到登录页面
                        Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                        intent.putExtra("flag","1");
                        startActivity(intent);
                        dialog.dismiss();
                        finish();
                        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                    }

                }
            }


        }

    }


    /**
     * 打开更新地址
     */
    private void update() {
        try {
            Intent screenShotsIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            startActivity(screenShotsIntent);
        } catch (Exception e) {
            ToastUtil.makeText("地址解析失败");
        }
    }


}
