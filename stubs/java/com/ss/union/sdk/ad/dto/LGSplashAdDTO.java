// Stand-in for the game SDK's splash ad request.
package com.ss.union.sdk.ad.dto;

public class LGSplashAdDTO extends LGBaseConfigAdDTO {
}
