package net.zalnemex.bulb.androidstandard.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One spinning progress dialog at a time: show replaces the one showing, hide may be called any
 * number of times.
 */
public class ProgressUtil {

    private static ProgressDialog dialog;

    public static void show(Context context) {
        show(context, "加载中…");
    }

    public static void show(Context context, String message) {
        hide();
        dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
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
