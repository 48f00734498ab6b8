/* Stand-in for the game SDK's screen recording operations (the real SDK is not available). */
package com.ss.union.sdk.videoshare.dto.enums;

public enum LGScreenRecordOperate {
    START, PAUSE, RESUME, STOP
}
