/*
 * Outcome of a get-address call, mapped from JSON through Moshi's @Json names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum GetAddressResponseState {

    @Json(name = "getAddressSuccess")
    SUCCESS,

    @Json(name = "getAddressFailure")
    FAILURE

}
