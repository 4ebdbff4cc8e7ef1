// Stand-in for Tencent Soter (a device, served by no registry): cancels a running authentication.
package com.tencent.soter.wrapper.wrap_biometric;

public class SoterBiometricCanceller {
    /** Nothing runs on this host, so there is nothing to cancel. */
    public boolean asyncCancelBiometricAuthentication() {
        return false;
    }
}
