// Stand-in for the game SDK's full-screen video ad request.
package com.ss.union.sdk.ad.dto;

public class LGFullScreenVideoAdDTO extends LGBaseConfigAdDTO {
    public int videoPlayOrientation;
    public boolean isExpressAd;
}
