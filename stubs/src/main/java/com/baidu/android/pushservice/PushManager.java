// Stand-in for the Baidu push client's PushManager. There is no push service here, so startWork
// only checks and records the binding (app + API key) and logs it in debug mode; no message arrives.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public final class PushManager {

    private static final String TAG = "PushManager";
    private static String boundPackage;
    private static String boundApiKey;

    private PushManager() {
    }

    public static synchronized void startWork(Context context, int loginType, String loginValue) {
        if (loginType != PushConstants.LOGIN_TYPE_API_KEY || loginValue == null || loginValue.trim().isEmpty()) {
            Log.e(TAG, "startWork: no API key, push not started");
            return;
        }
        boundPackage = context.getPackageName();
        boundApiKey = loginValue;
        if (PushSettings.debugMode) {
            Log.d(TAG, "startWork: " + boundPackage + " bound with API key " + boundApiKey);
        }
    }
}
