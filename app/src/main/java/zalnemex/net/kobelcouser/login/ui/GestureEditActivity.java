/*
 * Lets a signed-in user set a gesture pattern. setUpViews shows the stored user's avatar and a
 * masked name, then builds a GestureContentView inside mGestureContainer. Its callback requires a
 * pattern of length 3 to 9, stores the first drawing and asks for it again. When the second
 * drawing matches, getSetGesture sends mFirstPassword to the server and, on success, returns
 * result code 1 and closes; a mismatch shakes the tip and restarts from the first drawing.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import zalnemex.net.kobelcouser.customermain.ui.MyFragment;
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

/**
 * 手势密码设置界面
 *
 */
public class GestureEditActivity extends BaseActivity {
	// 提示文本框
	private TextView mTextTip;
	// 重置按钮
	private TextView mTextReset;
	//头像
	private CircleImageView mImgView;
	//手势密码容器
	private FrameLayout mGestureContainer;
	//手势视图
	private GestureContentView mGestureContentView;
	//手势密码需要修改的用户账号
	public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";
	//手势验证的情景码
	public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";
	//是否是第一次获取Code。Key
	public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";
	//退出时间
	private long mExitTime = 0;
	private String exitStr="";

	/** 是否是第一次输入手势密码 */
	private boolean mIsFirstInput = true;

	/** 存储需要验证的手势密码 */
	private String mFirstPassword = null;
	private TextView text_user_info;
	private TextView gesture_edit_tv_number;
	private LoginInfo loginInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_edit);
		// setUpViews must run before setUpListeners, which attaches the click handler to the
		// mTextReset that setUpViews looks up.
		setUpViews();
		setUpListeners();
		initView();
	}
	/**
	 * On API 19 and above the statusView spacer takes the status bar height and the bar is tinted
	 * with colorTheme; below that the spacer is hidden.
	 */
	private void initView() {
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
			params.height = statusHeight;
			statusView.setLayoutParams(params);
			statusView.setMinimumHeight(statusHeight);
			tintManager.setStatusBarTintResource(R.color.colorTheme);
		}else{
			statusView.setVisibility(View.GONE);
		}
	}
	private void setUpViews() {
		mTextReset = (TextView) findViewById(R.id.text_reset);
		mImgView= (CircleImageView) findViewById(R.id.gesture_edit_img);
		gesture_edit_tv_number= (TextView) findViewById(R.id.gesture_edit_tv_number);
		mTextTip = (TextView) findViewById(R.id.text_tip);
		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container);
		// Reads the cached login info; both lookups go through getLoginInfo().getData(), so a
		// cached login is required here.
		String uname = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUname();
		String user_img = (KobelcoSharePreference.getInstance().getLoginInfo().getData()).getUser_img();
		String phone="";
		String uname_name="";
		// 只显示用户名首字，其余用*代替
		if (!StringUtil.isBlank(uname)){
			uname_name = uname.substring(0, 1);
			for (int i=0;i<uname.length()-1;i++){
				phone+="*";
			}
			gesture_edit_tv_number.setText(uname_name+phone);
		}
		mImgView.setImageUrl(user_img, ImageCacheManager.getInstance().getImageLoader());

		// 初始化一个显示各个点的viewGroup
		mGestureContentView= new GestureContentView(this, false,"",new GestureDrawline.GestureCallBack() {
			@Override
			public void onGestureCodeInput(String inputCode) {
				// Each drawing is checked for length 3 to 9 before it counts. A rejected one
				// clears at once without changing mIsFirstInput, so the user stays on the same
				// step.
				mTextTip.setText(getString(R.string.set_gesture_pattern));
				if(!isInputPassValidate(inputCode)){
					mTextTip.setText(Html.fromHtml(getString(R.string._font_color_d95757_4_font_)));
					mGestureContentView.clearDrawlineState(0L);
					return;
				}
				if(!isInputPassValidate1(inputCode)){
					mTextTip.setText(Html.fromHtml(getString(R.string.i_font_color_d95757_4_font_)));
					mGestureContentView.clearDrawlineState(0L);
					return;
				}
				if (mIsFirstInput) {
					// 第一次输入
					mFirstPassword = inputCode;
					mGestureContentView.clearDrawlineState(0L);
					mIsFirstInput = false;
				} else {
					//验证输入的密码
					if(inputCode.equals(mFirstPassword)){
						//保存当前密码，修改成功，退出当前Activity
						mGestureContentView.clearDrawlineState(0L);
						getSetGesture();
					}else{
						//验证失败
						mTextTip.setText(Html.fromHtml(getString(R.string._font_color_d95757_font_)));
						// 左右移动动画
						Animation shakeAnimation = AnimationUtils.loadAnimation(
								GestureEditActivity.this, R.anim.shake);
						mTextTip.startAnimation(shakeAnimation);
						// Clearing is delayed by 1300 ms here, against 0 elsewhere. Resetting
						// mIsFirstInput makes the next drawing a new first entry.
						mGestureContentView.clearDrawlineState(1300L);
						mIsFirstInput = true;
					}
				}
			}

			// Left empty; this screen is driven only by onGestureCodeInput.
			@Override
			public void checkedSuccess() {
			}

			@Override
			public void checkedFail() {
			}
		});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);
	}

	/**
	 * Sends the confirmed mFirstPassword with a progress dialog. Success returns result code 1 to
	 * the caller and finishes. Failure shows the server's description and stays, with
	 * mIsFirstInput already false, so the next drawing is compared against the same first pattern.
	 */
	public void getSetGesture(){
		ProgressUtil.show(GestureEditActivity.this);
		ServiceManager.getInstance().getLoginService().setGesture(mFirstPassword, new ServiceBackObjectListener() {
			@Override
			public void onServiceBackObject(ServiceResult serviceResult, Object o) {
				ProgressUtil.hide();
				if(serviceResult.isSuccess()){

					Intent intent=new Intent(GestureEditActivity.this, MyFragment.class);
					setResult(1,intent);//返回页面
						finish();


				}else {
					ToastUtil.makeText(serviceResult.getDesc());
				}
			}
		});
	}
	/** 添加事件 **/
	private void setUpListeners() {
		mTextReset.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Only the reset text is handled; it closes the screen without saving.
		if (v == mTextReset) {
			finish();
		}

	}

	/**
	 * 检查用户输入的手势密码格式是否符合要求
	 *
	 * @param password
	 *            用户输入的手势密码
	 * @return 长度不少于3时为true
	 */
	private boolean isInputPassValidate(String password) {
		// Null or empty counts as invalid; "12" fails and "123" passes.
		boolean isOk = false;
		if (!TextUtils.isEmpty(password) && password.length() >= 3) { // 检查合理性
			isOk = true;
		}
		return isOk;
	}

	private boolean isInputPassValidate1(String password) {
		// Upper bound to match isInputPassValidate's lower one: up to 9 characters pass, so
		// "1234567890" fails.
		boolean isOk = false;
		if (!TextUtils.isEmpty(password) && password.length() <= 9) { // 检查合理性
			isOk = true;
		}
		return isOk;
	}



}
