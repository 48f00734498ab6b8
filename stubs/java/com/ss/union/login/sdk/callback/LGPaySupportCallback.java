/* Stand-in for the game SDK's pay support callback (the real SDK is not available). */
package com.ss.union.login.sdk.callback;

public interface LGPaySupportCallback {
    void onResponse(int error_code, String error_msg);
}
