// Stand-in for the ad SDK's entry point: the manager is the one held instance.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdSdk MANAGER = new TTAdSdk();

    private TTAdSdk() {
    }

    public static TTAdSdk getAdManager() {
        return MANAGER;
    }
}
