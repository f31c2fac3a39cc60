package zalnemex.net.kobelcouser.utils;

import android.content.Context;

import zalnemex.net.kobelcouser.base.util.Utils;

public class NetWorkUtil {

    /**
     * True when any network is connected.
     */
    public static boolean isNetworkConnected(Context context) {
        return Utils.hasNetWork(context);
    }
}
