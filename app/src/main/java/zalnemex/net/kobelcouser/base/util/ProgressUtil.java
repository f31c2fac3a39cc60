package zalnemex.net.kobelcouser.base.util;

import android.app.Dialog;
import android.content.Context;

import zalnemex.net.kobelcouser.R;

/**
 * One loading dialog for the whole app: show replaces the one showing, hide may be called any
 * number of times.
 */
public class ProgressUtil {

    private static Dialog dialog;

    public static void show(Context context) {
        hide();
        // Utils returns null for a destroyed activity, so nothing is shown then.
        dialog = Utils.showProgressDialog(context, R.string.progress_loading);
    }

    public static void hide() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window of a finished activity is already gone
                e.printStackTrace();
            }
            dialog = null;
        }
    }
}
