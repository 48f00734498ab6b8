/* Stand-in for the game SDK's device real name check callback (the real SDK is not available). */
package com.ss.union.sdk.realname.callback;

public interface LGCheckDeviceRealNameCallback {
    void onSuc(boolean isValid, boolean isAdult);

    void onFail(int code, String msg);
}
