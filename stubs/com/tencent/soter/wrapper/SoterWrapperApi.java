// Stand-in for Tencent Soter's fingerprint authentication (a device, served by no registry): this host has no fingerprint hardware.
package com.tencent.soter.wrapper;

import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam;

public class SoterWrapperApi {
    /** Answers at once that the device does not support Soter; no authentication starts. */
    public static void requestAuthorizeAndSign(SoterProcessCallback<SoterProcessAuthenticationResult> callback, AuthenticationParam param) {
        callback.onResult(new SoterProcessAuthenticationResult(SoterProcessAuthenticationResult.ERR_SOTER_NOT_SUPPORTED, "not support soter"));
    }
}
