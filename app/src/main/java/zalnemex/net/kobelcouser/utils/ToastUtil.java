/*
 * Shows short toasts using the application instance as context, so callers need no Context of
 * their own.
 */
package zalnemex.net.kobelcouser.utils;

import android.widget.Toast;

import zalnemex.net.kobelcouser.app.KobelcoApp;

/**
 * Toast 工具类
 */
public class ToastUtil {


    /**
     * 短Toast
     * @param msg 内容
     */
    public static void makeText(String msg) {
        Toast.makeText(KobelcoApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
