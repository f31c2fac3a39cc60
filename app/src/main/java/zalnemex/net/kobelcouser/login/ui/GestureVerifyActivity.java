/*
 * Unlocks the app with a saved gesture pattern before it enters MainActivity. onCreate lays out
 * the screen and calls setUpViews, which fills the masked user name and avatar from the stored
 * login info and builds the gesture grid around the saved gesture. It then wires the two text
 * links and sizes the status bar placeholder. The grid's callback opens MainActivity on a match
 * and counts pwdcount down on each miss. Running out of tries, or tapping the forget link, calls
 * getSetGesture, which wipes local preferences on server success and returns to LoginActivity.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.ImageCacheManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.CircleImageView;
import zalnemex.net.kobelcouser.views.GestureContentView;
import zalnemex.net.kobelcouser.views.GestureDrawline;

public class GestureVerifyActivity extends BaseActivity {

    /**
     * Tries left before the gesture is reset. checkedFail lowers it by one per miss, so starting
     * from 3 the first two misses show 2 and then 1, and the third miss triggers getSetGesture.
     */
    private int pwdcount = 3;
    private String user_img = "";
    private GestureContentView mGestureContentView;
    private TextView mTextTip;
    private FrameLayout mGestureContainer;
    private TextView mTextForget;
    private TextView mTextOther;
    private TextView mUserName;
    private CircleImageView mImgView;
    private LoginInfo loginInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify);
        // setUpViews must run before setlistener, because it is what assigns mTextForget and
        // mTextOther; in the other order setlistener would call methods on null fields.
        setUpViews();
        setlistener();
        initView();

    }

    private void setlistener() {

        mTextForget.setOnClickListener(this);
        mTextOther.setOnClickListener(this);

    }
    private void initView() {
        View statusbarView = findViewById(R.id.statusView);
        // On KITKAT and later the status bar is made translucent and tinted. The layout's
        // statusView placeholder is therefore given the system status bar height, so content does
        // not sit under the bar. Older versions hide the placeholder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true,this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar tint
            tintManager.setStatusBarTintEnabled(true);
            // enable navigation bar tint
            tintManager.setNavigationBarTintEnabled(true);
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            int statusBarHeightd= config.getStatusBarHeight();
            // This cast only works while statusView's parent is a LinearLayout; any other parent
            // makes it throw ClassCastException.
            LinearLayout.LayoutParams statusBarParams = (LinearLayout.LayoutParams) statusbarView.getLayoutParams();
            statusBarParams.height = statusBarHeightd;
            statusbarView.setLayoutParams(statusBarParams);
            statusbarView.setMinimumHeight(statusBarHeightd);
            tintManager.setStatusBarTintResource(R.color.colorTheme);
        } else {
            statusbarView.setVisibility(View.GONE);
        }
    }

    /**
     * <p>Title: setUpViews</p>
     * <p>Description: 初始化控件</p>
     */
    private void setUpViews() {
        mTextTip = (TextView) findViewById(R.id.text_tip);
        mUserName = (TextView) findViewById(R.id.text_phone_number);
        mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
        mImgView = (CircleImageView) findViewById(R.id.gesture_tip_img);
        mTextForget = (TextView) findViewById(R.id.text_forget_gesture);
        mTextOther = (TextView) findViewById(R.id.text_other_account);

        // The user is read straight from the saved LoginInfo, and getData() is called on it
        // directly, so a login must have been saved before this screen opens.
        String name = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUname();
        String user_img=KobelcoSharePreference.getInstance().getLoginInfo().getData().getUser_img();
        // 只显示用户名首字，其余以*代替
        String firstName = "";
        // Shows the first character followed by one * for each remaining character, so a
        // four-character name appears as its first character plus three stars. A blank name leaves
        // the field as laid out.
        if (!StringUtil.isBlank(name)) {
            String a = name.substring(0,1);
            for (int i = 0;i < name.length()-1;i++){
                firstName = firstName + "*";
            }
            mUserName.setText(a+firstName);
        }
        String gesture = KobelcoSharePreference.getInstance().getLoginInfo().getData().getGesture();
        // Only a non-empty avatar URL is loaded through the shared image loader; an empty one
        // keeps the view's default image.
        if (!user_img.isEmpty()){
            mImgView.setImageUrl(user_img, ImageCacheManager.getInstance().getImageLoader());
        }

        mTextForget.setOnClickListener(this);
        mTextOther.setOnClickListener(this);
        // 初始化一个显示各个点的viewGroup
        mGestureContentView = new GestureContentView(this, true, gesture,
                new GestureDrawline.GestureCallBack() {

                    // On a match the grid is cleared with 0L and MainActivity starts. finish()
                    // then removes this lock screen, so Back does not return to it.
                    @Override
                    public void checkedSuccess() {
                        mGestureContentView.clearDrawlineState(0L);
                        Intent intent = new Intent(GestureVerifyActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void checkedFail() {
                        // A miss clears the grid with 1300L instead of the 0L used on success,
                        // then reveals and shakes the tip text.
                        mGestureContentView.clearDrawlineState(1300L);
                        mTextTip.setVisibility(View.VISIBLE);
                        // 左右移动动画
                        Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this, R.anim.shake);
                        mTextTip.startAnimation(shakeAnimation);

                        // Clamping at 0 keeps the count from going negative, and each miss once it
                        // is used up calls getSetGesture again.
                        pwdcount -= 1;
                        if (pwdcount<=0){
                            pwdcount = 0;
                            // 次数用尽，重置手势密码
                            getSetGesture();
                        }else{
                            // The remaining count sits between two string resources and is
                            // rendered as HTML; after the first miss it shows 2.
                            mTextTip.setText(Html.fromHtml(getString(R.string._font_color_c70c1e_) + pwdcount + getString(R.string._font_)));
                        }


                    }

                    // Raw input is ignored; only the success and fail callbacks act.
                    @Override
                    public void onGestureCodeInput(String inputCode) {

                    }
                });
        // 设置手势解锁视图
        mGestureContentView.setParentView(mGestureContainer);

    }

    /**
     * Sends an empty gesture to the login service behind a progress dialog. On success it removes
     * login_info and clears all preferences, and only then writes firstLogin as 1, since writing
     * it before clear() would wipe it; LoginActivity then opens. On failure it shows the server's
     * message and keeps this screen.
     */
    public void getSetGesture(){
        ProgressUtil.show(GestureVerifyActivity.this);
        ServiceManager.getInstance().getLoginService().setGesture(
                "", new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult result, Object returnInfo) {
                        ProgressUtil.hide();
                        if (result.isSuccess()) {
                            KobelcoSharePreference.getInstance().remove("login_info");
                            KobelcoSharePreference.getInstance().clear();
                            KobelcoSharePreference.getInstance().setIntValue("firstLogin", 1);
                            Intent intent = new Intent(GestureVerifyActivity.this, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }else{
                            ToastUtil.makeText(result.getDesc());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The forget link takes the same server reset as running out of tries. The other-account
        // link removes only login_info, keeps the other preferences and makes no server call.
        switch (v.getId()) {
            case R.id.text_forget_gesture:
               getSetGesture();
                break;
            case R.id.text_other_account:
                KobelcoSharePreference.getInstance().remove("login_info");
               startActivity(new Intent(GestureVerifyActivity.this, LoginActivity.class));
                finish();
                break;
            default:
                break;
        }
    }





}
