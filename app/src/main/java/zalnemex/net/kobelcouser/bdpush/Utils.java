/*
 * Reads a string meta-data entry of this app's application element through the package manager,
 * returning null when the lookup fails or the entry is missing.
 */
package zalnemex.net.kobelcouser.bdpush;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 推送工具类
 */
public class Utils {

    /**
     * 读取 AndroidManifest.xml 中 application 下的 meta-data 值（如推送的 api_key），没有时返回 null
     */
    public static String getMetaValue(Context context, String metaKey) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            // Bundle.getString also returns null when the value is not a string, such as a purely
            // numeric meta-data value.
            return metaData == null ? null : metaData.getString(metaKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
