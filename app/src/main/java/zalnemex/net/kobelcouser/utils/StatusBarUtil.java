/*
 * Makes the status bar translucent and tints it with SystemBarTintManager, with navigation bar
 * tint enabled as well. It then sizes a placeholder view with id statusView to the status bar
 * height, so layout content starts below the tinted area. The color setters need that view in the
 * activity's layout with LinearLayout.LayoutParams, or the lookup or the cast fails.
 */
package zalnemex.net.kobelcouser.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import zalnemex.net.kobelcouser.R;

public class StatusBarUtil {
	/*
	 * true：转为沉浸状态  false：去掉沉浸状态
	 */
	public void setTranslucentStatus(boolean translucentStatus,Activity context) {//透明状态栏    
	     Window window = context.getWindow();
	    WindowManager.LayoutParams winParams = window.getAttributes();
	    int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
	    // Sets or clears only the translucent-status bit, leaving the other window flags
	    // unchanged.
	    if (translucentStatus) {
	        winParams.flags |= bits;
	    } else {
	        winParams.flags &= ~bits;
	    }
	    window.setAttributes(winParams);
	}
	
	/**
     * 设置状态栏颜色
     * activity 设置对象
     * color R.color.xxx
     */
	@SuppressLint("NewApi") public static void setLegworkStatusBar(Activity activity,int color) {
		new StatusBarUtil().setTranslucentStatus(true,activity);
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);

		int statusH = tintManager.getConfig().getStatusBarHeight();//状态栏高度

		View view = (View) activity.findViewById(R.id.statusView);//设置状态栏区域view
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
		param.height = statusH;
		view.setLayoutParams(param);
		view.setMinimumHeight(statusH);

		// Here color is a color resource id such as R.color.bi_them, whereas setStatusBarColor
		// passes its value to setStatusBarTintColor as a resolved ARGB color.
		tintManager.setStatusBarTintResource(color);//设置状态栏颜色
	}
	public static void setStatusBarColor(Activity activity,int color) {
		new StatusBarUtil().setTranslucentStatus(true,activity);
		SystemBarTintManager tintManager = new SystemBarTintManager(activity);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setNavigationBarTintEnabled(true);

		int statusH = tintManager.getConfig().getStatusBarHeight();//状态栏高度

		View view = (View) activity.findViewById(R.id.statusView);//设置状态栏区域view
		LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
		param.height = statusH;
		view.setLayoutParams(param);
		view.setMinimumHeight(statusH);

		tintManager.setStatusBarTintColor(color);//设置状态栏颜色
	}
	public static void setLegworkStatusBar(Activity activity) {
		setLegworkStatusBar(activity,R.color.bg_legwork_title);
	}
	
	
	
	public static void setBiStatusBar(Activity activity) {
		StatusBarUtil.setLegworkStatusBar(activity, R.color.bi_them);
	}
}
