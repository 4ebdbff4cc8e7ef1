// Stand-in for Tencent Soter (a device, served by no registry): the result of an authentication request.
package com.tencent.soter.wrapper.wrap_callback;

public class SoterProcessAuthenticationResult {
    public static final int ERR_SOTER_NOT_SUPPORTED = 2;

    public final int errCode;
    public final String errMsg;

    public SoterProcessAuthenticationResult(int errCode, String errMsg) {
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public String toString() {
        return "errCode: " + errCode + ", errMsg: " + errMsg;
    }
}
