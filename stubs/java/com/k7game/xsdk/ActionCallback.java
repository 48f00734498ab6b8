// Stand-in for the k7 ads aggregator's result callback.
package com.k7game.xsdk;

public interface ActionCallback {
    void onActionResult(Object plugin, int code, String msg);
}
