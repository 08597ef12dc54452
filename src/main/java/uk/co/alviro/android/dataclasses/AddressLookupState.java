/*
 * Outcome of an address lookup, mapped from JSON through Moshi's @Json names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum AddressLookupState {

    @Json(name = "addressLookupSuccess")
    SUCCESS,

    @Json(name = "addressLookupFailure")
    FAILURE

}
