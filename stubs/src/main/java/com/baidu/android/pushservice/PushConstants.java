// Stand-in for the Baidu push client's PushConstants: how PushManager.startWork logs in.
package com.baidu.android.pushservice;

public final class PushConstants {

    /** Log in with the app's API key (from its manifest meta-data). */
    public static final int LOGIN_TYPE_API_KEY = 0;

    private PushConstants() {
    }
}
