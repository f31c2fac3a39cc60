package net.zalnemex.bulb.androidstandard.utils;

import android.content.Context;

/**
 * Facts about the running app from the package manager.
 */
public class PackageManagerUtils {

    private Context context;

    private PackageManagerUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PackageManagerUtils getInstance(Context context) {
        return new PackageManagerUtils(context);
    }

    /**
     * The app's label, as the launcher shows it.
     */
    public String getAppName() {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
