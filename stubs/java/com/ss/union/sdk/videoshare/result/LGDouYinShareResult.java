/* Stand-in for the game SDK's video app share result (the real SDK is not available). */
package com.ss.union.sdk.videoshare.result;

public class LGDouYinShareResult {
    public boolean stayInDouYin;
    private final int errNo;
    private final String errMsg;

    public LGDouYinShareResult(int errNo, String errMsg) {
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
