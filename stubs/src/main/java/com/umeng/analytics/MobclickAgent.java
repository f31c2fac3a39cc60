// Stand-in for Umeng analytics' MobclickAgent. Nothing is sent anywhere: the settings the screens
// make are kept and, in debug mode, logged.
package com.umeng.analytics;

import android.util.Log;

public final class MobclickAgent {

    private static final String TAG = "MobclickAgent";
    private static boolean debugMode;
    private static boolean activityDurationTrack = true;

    private MobclickAgent() {
    }

    /** false: pages are not timed per activity. */
    public static void openActivityDurationTrack(boolean enable) {
        activityDurationTrack = enable;
        if (debugMode) {
            Log.d(TAG, "activity duration track " + activityDurationTrack);
        }
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
        if (debugMode) {
            Log.d(TAG, "debug mode " + debugMode + ", activity duration track " + activityDurationTrack);
        }
    }
}
