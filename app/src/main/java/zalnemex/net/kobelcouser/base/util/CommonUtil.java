package zalnemex.net.kobelcouser.base.util;

import android.content.Context;
import android.os.Environment;

/**
 * The names the network and view code use for the helpers of Utils (getTimestamps and
 * getAppVersionName come from there), plus the storage root.
 */
public class CommonUtil extends Utils {

    public static boolean isNetConn(Context context) {
        return hasNetWork(context);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * Screen width in pixels.
     */
    public static int getWidth(Context context) {
        return getScreenDispaly(context)[0];
    }

    /**
     * Screen height in pixels.
     */
    public static int getHeight(Context context) {
        return getScreenHeight(context);
    }

    public static String getSDCardRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
