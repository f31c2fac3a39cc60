// Stand-in for the Baidu push client's PushSettings: switches the client's debug log on or off.
package com.baidu.android.pushservice;

public final class PushSettings {

    static boolean debugMode;

    private PushSettings() {
    }

    public static void enableDebugMode(boolean debugEnabled) {
        debugMode = debugEnabled;
    }
}
