/* Stand-in for the game SDK's mail acknowledge callback (the real SDK is not available). */
package com.ss.union.sdk.mail;

public interface LGMailAckCallBack {
    void onSuccess();

    void onFail(int code, String msg);
}
