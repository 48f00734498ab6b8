/* Stand-in for the game SDK's screen recording result (the real SDK is not available). */
package com.ss.union.sdk.videoshare.result;

public class LGScreenRecordResult {
    public String recordFilePath;
    private final int errNo;
    private final String errMsg;

    public LGScreenRecordResult(int errNo, String errMsg) {
        this.errNo = errNo;
        this.errMsg = errMsg;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
