/* Stand-in for the game SDK's customer system open callback (the real SDK is not available). */
package com.ss.union.sdk.customer_system;

public interface OpenCustomerSystemCallback {
    void onSuc();

    void onFail(int code, String msg);
}
