/*
 * Result of authenticating the AML penny-drop code, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum ValidatePennyDropCodeResponseState {

    @Json(name = "amlAuthenticateSuccess")
    AML_AUTHENTICATE_SUCCESS,

    @Json(name = "amlAuthenticateFailure")
    AML_AUTHENTICATE_FAILURE

}
