package zalnemex.net.kobelcouser.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts shown on a given context; makeText (application context) comes from utils.ToastUtil.
 */
public class ToastUtil extends zalnemex.net.kobelcouser.utils.ToastUtil {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
