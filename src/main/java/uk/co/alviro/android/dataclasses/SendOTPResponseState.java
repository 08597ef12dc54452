/*
 * Result of starting a pre-sign SCA step, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum SendOTPResponseState {

    @Json(name = "preSignScaInitiateSuccess")
    PRE_SIGN_SCA_INITIATE_SUCCESS,

    @Json(name = "preSignScaInitiateFailure")
    PRE_SIGN_SCA_INITIATE_FAILURE

}
