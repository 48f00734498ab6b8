// Stand-in for the k7 ads aggregator's wrapper: holds the one result callback.
package com.k7game.xsdk;

import android.os.Handler;
import android.os.Looper;

public class PluginWrapper {
    private static ActionCallback callback;

    public static void setCallback(ActionCallback callback) {
        PluginWrapper.callback = callback;
    }

    /** Posts a plugin's result to the callback held when it runs. */
    static void onActionResult(Object plugin, int code, String msg) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onActionResult(plugin, code, msg);
            }
        });
    }
}
