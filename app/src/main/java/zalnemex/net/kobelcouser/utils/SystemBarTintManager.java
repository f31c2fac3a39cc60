package zalnemex.net.kobelcouser.utils;

import android.app.Activity;

/**
 * Tints the status and navigation bars of an activity; the work is done by systembartint's manager
 * (its {@code SystemBarConfig} is reached as {@code SystemBarTintManager.SystemBarConfig}).
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
