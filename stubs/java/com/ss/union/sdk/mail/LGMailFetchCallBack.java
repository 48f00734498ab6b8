/* Stand-in for the game SDK's mail fetch callback (the real SDK is not available). */
package com.ss.union.sdk.mail;

public interface LGMailFetchCallBack {
    void onSuccess(String list);

    void onFail(int code, String msg);
}
