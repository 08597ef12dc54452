/*
 * Payment authorisation status as named in JSON.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum AuthStatus {

    /**
     * The JSON name starts with a digit, which no Java identifier can.
     */
    @Json(name="3DSAuthentication")
    ThreeDSAuthentication,
    @Json(name="PaymentAuthorized")
    PaymentAuthorized

}
