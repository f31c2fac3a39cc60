/*
 * Builds Android dialogs without showing them: AlertDialogs with a title, a message and one or two
 * buttons, item-list dialogs, a centered custom-view dialog, and horizontal progress dialogs
 * titled with the app name. Click handling goes to the passed BaseActivity or BaseInterface, each
 * used as a DialogInterface.OnClickListener. The button constant or chosen item position arrives
 * in their onClick as which. Callers must call show() on the returned dialog and keep the
 * reference to dismiss or update it.
 */
package zalnemex.net.kobelcouser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import net.zalnemex.bulb.androidstandard.utils.PackageManagerUtils;

import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.ui.BaseInterface;

public class DialogUtils {

    /**
     * 获取基本的对话框
     */
    public static Dialog createDialog(BaseActivity activity, String positive,String negative,String title, String message) {
        // The activity itself receives both button clicks and tells them apart by which,
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, activity);
        builder.setNegativeButton(negative, activity);
        return builder.create();
    }
    /**
     * Builds the same two-button layout as the six-argument Activity overload of createDialog,
     * with the given listener handling both buttons.
     */
    public static Dialog createsaveDialog(Activity activity, BaseInterface listener,String positive,String negative,String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        builder.setNegativeButton(negative, listener);
 
        return builder.create();
    }
    /**
     * 获取基本的对话框
     */
    public static Dialog createDialog(Activity activity, BaseInterface listener,String positive, String title, String message) {
        // Single-button variant. Back still cancels the dialog, and that goes through cancel
        // handling rather than the listener's onClick.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        return builder.create();
    }
    /**
     * 获取基本的对话框
     */
    public static Dialog createDialog(Context context, BaseInterface listener,String positive, String title, String message) {
        // Same single-button layout for any Context. A call whose first argument is typed Activity
        // picks the more specific overload above instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        return builder.create();
    }
    /**
     * 获取基本的对话框
     */
    public static Dialog createDialog(Activity context,BaseInterface listener, String title, String message) {
        // Supplies the fixed labels 确认 and 取消 and resolves to the six-argument Activity overload
        // below.
        return createDialog(context,listener, "确认","取消", title, message);
    }
    /**
     * 获取基本的对话框
     */
    public static Dialog createDialog(Activity context,BaseInterface listener,String positive,String negative,String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positive, listener);
        builder.setNegativeButton(negative, listener);
 
        return builder.create();
    }
    /**
     * BaseActivity is more specific than Activity, so a call whose first argument is typed
     * BaseActivity chooses this AlertDialog with 确定/取消 buttons rather than the plain custom-view
     * dialog below.
     */
    public static Dialog createDialog(BaseActivity context,String title, View listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setView(listener);
        builder.setPositiveButton("确定", context);
        builder.setNegativeButton("取消", context);

        return builder.create();
    }
    public static Dialog createDialog(Activity context,String title, View listener) {
    	WindowManager wm = context.getWindowManager();
    	
    	int width = wm.getDefaultDisplay().getWidth();
    	
    	 Dialog dialog = new Dialog(context);
    	
    	dialog.setTitle(title);
    	dialog.setContentView(listener);
    	
    	 Window dialogWindow = dialog.getWindow();

         WindowManager.LayoutParams lp = dialogWindow.getAttributes();

    	
    	// 设置窗口的相关属性

         dialogWindow.setGravity(Gravity.CENTER);

         // Example: a display 1080 pixels wide gives a dialog window 864 pixels wide.
         lp.width = (int) (width * 0.80); // 设置宽度

         // Alpha applies to the whole window, so the custom view and its contents are drawn at 70%
         // opacity.
         lp.alpha = 0.7f; // 透明度

         // Changes made to lp take effect only once they are written back with setAttributes.
         dialogWindow.setAttributes(lp);
    	

        return dialog;
    }
    /**
     * Returns an AlertDialog that has only its title set.
     */
    public static Dialog createMessageandAdrDialog(Activity context,String title, Dialog listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);

        return builder.create();
    }
    /**
     * array_menu is a string-array resource id. The chosen item's position reaches the activity's
     * onClick as which, and picking an item dismisses the dialog.
     */
    public static Dialog createDialog(BaseActivity context,int array_menu) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(array_menu, context);
        return builder.create();
    }
    public static Dialog createDialog(Activity context,BaseInterface baseListener,int array_menu) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(array_menu, baseListener);
        return builder.create();
    }
	/**
	 * Same as the resource-id list, but the items are given directly in display order.
	 */
	public static Dialog createArrayDialog(BaseActivity context,String[] array_menu) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(array_menu, context);
		return builder.create();
	}
	public static Dialog createArrayDialog(Activity context,BaseInterface baseListener,String[] array_menu) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(array_menu, baseListener);
		return builder.create();
	}
    /**
     * The title is the app name from PackageManagerUtils, and progress runs from 0 to 100 starting
     * at 1. Back can cancel the dialog, but a touch outside it cannot.
     */
    public static ProgressDialog createProgressDialog(BaseActivity activity, String positive,String negative,String message) {
    	String appName = PackageManagerUtils.getInstance(activity).getAppName();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(appName);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positive, activity);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negative, activity);
        dialog.setMax(100);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(true);
        dialog.setProgress(1);
        return dialog;
    }
    /**
     * Same configuration as above, except that both buttons go to the given listener instead of
     * the activity.
     */
    public static ProgressDialog createProgressDialog(Activity activity, BaseInterface baseListener,String positive,String negative,String message) {
    	String appName = PackageManagerUtils.getInstance(activity).getAppName();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(appName);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positive, baseListener);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negative, baseListener);
        dialog.setMax(100);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(true);
        dialog.setProgress(1);
        return dialog;
    }
    /**
     * The dialog is not cancelable and has no buttons, so the caller must dismiss it.
     */
    public static ProgressDialog createProgressDialog(Activity activity,String message) {
    	String appName = PackageManagerUtils.getInstance(activity).getAppName();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(appName);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        return dialog;
    }
    
    /**
     * Configured identically to the two-argument createProgressDialog.
     */
    public static ProgressDialog createjinduProgressDialog(Activity activity,String message) {
    	String appName = PackageManagerUtils.getInstance(activity).getAppName();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setTitle(appName);
        dialog.setMessage(message);
        dialog.setIndeterminate(false);
        dialog.setMax(100);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        return dialog;
    }
}
