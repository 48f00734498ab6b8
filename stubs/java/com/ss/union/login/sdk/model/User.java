/* Stand-in for the game SDK's account (the real SDK is not available): an open id, guest or bound. */
package com.ss.union.login.sdk.model;

public class User {
    private final String openId;
    private final boolean visitor;

    public User(String openId, boolean visitor) {
        this.openId = openId;
        this.visitor = visitor;
    }

    @Override
    public String toString() {
        return "User{openId=" + openId + ", visitor=" + visitor + "}";
    }
}
