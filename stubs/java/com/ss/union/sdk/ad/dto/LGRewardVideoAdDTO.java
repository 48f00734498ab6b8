// Stand-in for the game SDK's reward video ad request.
package com.ss.union.sdk.ad.dto;

public class LGRewardVideoAdDTO extends LGBaseConfigAdDTO {
    public String userID;
    public String rewardName;
    public int rewardAmount;
    public int videoPlayOrientation;
    public boolean isExpressAd;
}
