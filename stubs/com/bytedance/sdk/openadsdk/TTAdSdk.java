/*
 * Stand-in for the Pangle ad SDK's entry point. The ad service is not rebuilt: init records the
 * app id it is started with, and the loaders that getAdManager makes serve ads only after that.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static String appId;

    public static void init(Context context, TTAdConfig config) {
        appId = config.appId;
    }

    static boolean isStarted() {
        return appId != null && !appId.isEmpty();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
