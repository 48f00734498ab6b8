/* Stand-in for the game SDK's float ball ad-volume reward callback (the real SDK is not available). */
package com.ss.union.sdk.ad.callback;

public interface LGAdVolumeRewardCallBack {
    void onReward();
}
