/*
 * Result of authenticating the pre-sign SCA step, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum VerifyOTPResponseState {

    @Json(name = "preSignScaAuthenticateSuccess")
    PRE_SIGN_SCA_AUTHENTICATE_SUCCESS,

    @Json(name = "preSignScaAuthenticateFailure")
    PRE_SIGN_SCA_AUTHENTICATE_FAILURE

}
