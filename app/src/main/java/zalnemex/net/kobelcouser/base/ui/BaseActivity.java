/*
 * Base class for screens. onCreate adds the activity to AppCommonControl.managerList and onDestroy
 * removes it, which lets clearActivity finish every open screen. Both setContentView overrides
 * bind the subclass's ButterKnife fields right after the layout is set, so those fields are usable
 * only from then on. It also supplies default click, long-click and dialog handlers for subclasses
 * to extend. Permission and activity results are passed to at most one callback of each kind, held
 * in a field.
 */
package zalnemex.net.kobelcouser.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import zalnemex.net.kobelcouser.base.util.AppCommonControl;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;

/**
 *
 * @ClassName: BaseActivity
 * @Description: base of activity: binds the views of the content, keeps the list of open
 *               screens, and forwards permission and activity results to the callbacks set.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        View.OnLongClickListener, DialogInterface.OnClickListener {

    /**
     * One callback per kind; calling the setter again replaces the previous one, and null stops
     * forwarding.
     */
    private OnRequestPermissionsResultCallBack permissionsResultCallBack;
    private OnActivityResultCallBack activityResultCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getClass().getSimpleName(), " -> onCreate");
        // Paired with the removal in onDestroy, so the list holds only activities that have been
        // created and not yet destroyed.
        AppCommonControl.managerList.add(this);
    }

    /**
     * Sets the layout and binds the subclass's annotated views to it.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after super.setContentView is needed because the views must exist before
        // ButterKnife looks them up.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, so clearActivity no longer sees this screen.
        AppCommonControl.managerList.remove(this);
        super.onDestroy();
    }

    /**
     * Finishes every open screen.
     */
    public void clearActivity() {
        // The loop runs over a copy, so changes to managerList while finishing cannot disturb the
        // iteration.
        List<Activity> activities = new ArrayList<Activity>(AppCommonControl.managerList);
        for (Activity activity : activities) {
            // Activities already finishing are skipped; the current activity is included if it is
            // in the list.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once because the onDestroy calls come later; their removals then find
        // nothing.
        AppCommonControl.managerList.clear();
    }

    public void showProgressDialog() {
        // A finishing activity gets no dialog; ProgressUtil.show dismisses any dialog already
        // showing.
        if (!isFinishing()) {
            ProgressUtil.show(this);
        }
    }

    /**
     * Hides the soft keyboard; subclasses handle their own views after calling this.
     */
    @Override
    public void onClick(View v) {
        // With no focused view there is no window token, so the keyboard is left alone.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Not consumed here, so the view's own handling goes on.
     */
    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    /**
     * Buttons and items of the dialogs built by DialogUtils with this activity as listener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button and item index is treated alike; subclasses override this to act on which.
        dialog.dismiss();
    }

    public void setOnPermissionsResultCallBack(OnRequestPermissionsResultCallBack callBack) {
        this.permissionsResultCallBack = callBack;
    }

    public void setOnActivityResultCallBack(OnActivityResultCallBack callBack) {
        this.activityResultCallBack = callBack;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Super runs first so fragments still get their results, and then the callback sees every
        // request code, which it must filter itself.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsResultCallBack != null) {
            permissionsResultCallBack.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As with permissions, the callback receives all request codes and result codes
        // unfiltered.
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultCallBack != null) {
            activityResultCallBack.onResult(requestCode, resultCode, data);
        }
    }

    public interface OnRequestPermissionsResultCallBack {
        void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface OnActivityResultCallBack {
        void onResult(int requestCode, int resultCode, Intent data);
    }
}
