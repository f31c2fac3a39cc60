/*
 * Holds process-wide static state: a shared activity list, an app type flag and a temporary part
 * id kept behind a setter and getter. It also has helpers that build names from the running
 * package.
 */
package zalnemex.net.kobelcouser.base.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppCommonControl {
    public static List<Activity> managerList = new ArrayList<Activity>();
    private static String userPath = "/data/app/net.zalnemex.zhinengwei.Zhinengweiuser.apk";
    private static String factoryPath = "/data/app/net.zalnemex.zhinengwei.Zhinengwei.apk";
    public static int appType = 1;

    public static String getAppType() {
        // Concatenation turns the flag into text, so 1 becomes "1".
        return appType + "";
    }

    public static String appMainActivityStr(Context cxt) {
        if (appType == 1) {
            // Both branches give the same value; for package p the result is
            // "p.main.ui.MainActivity_".
            return cxt.getApplicationContext().getPackageName() + ".main.ui.MainActivity_";
        }
        else {
            return cxt.getApplicationContext().getPackageName() + ".main.ui.MainActivity_";
        }
    }

    public static String appPackageStr(Context cxt) {
        if (appType == 1) {
            return cxt.getApplicationContext().getPackageName();
        }
        else {
            return cxt.getApplicationContext().getPackageName();
        }
    }

    private static int tempPartId;
    public static void setTempPartId(int tempPartId) {
        // The field is static, so the last value set wins for the whole process. It is 0 until
        // first set.
        AppCommonControl.tempPartId = tempPartId;
    }
    public static int getTempPartId() {
        return tempPartId;
    }


}
