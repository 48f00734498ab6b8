// Stand-in for the game SDK's native (banner) ad request.
package com.ss.union.sdk.ad.dto;

public class LGNativeBannerAdDTO extends LGBaseConfigAdDTO {
    public int requestAdCount;
}
