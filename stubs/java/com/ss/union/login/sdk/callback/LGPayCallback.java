/* Stand-in for the game SDK's pay callback (the real SDK is not available). */
package com.ss.union.login.sdk.callback;

public interface LGPayCallback {
    void onPayResult(int code, String msg);
}
