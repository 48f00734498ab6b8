/* Stand-in for the game SDK's unread message polling callback (the real SDK is not available). */
package com.ss.union.sdk.customer_system;

public interface FindUnReadMessageCountCallback {
    void onUnreadMessageResult(int count);

    void onFail(int code, String msg);
}
