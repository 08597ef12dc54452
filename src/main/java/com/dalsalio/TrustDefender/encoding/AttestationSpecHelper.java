package com.dalsalio.TrustDefender.encoding;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Key Attestation API helper.
 */
public class AttestationSpecHelper {
    public static int attestationFlagA = 0;
    public static int attestationFlagOne = 1;
    public static int attestationFlagB = 2;
    public static int attestationModulus = 18;

    private AttestationSpecHelper() {}

    /**
     * Calls setAttestationChallenge() on KeyGenParameterSpec.Builder.
     * @param builder Builder
     * @param challenge Challenge
     * @return Builder to continue chaining calls
     */
    public static KeyGenParameterSpec.Builder applyAttestationChallenge(KeyGenParameterSpec.Builder builder, byte[] challenge) {
        return builder.setAttestationChallenge(challenge);
    }
}
