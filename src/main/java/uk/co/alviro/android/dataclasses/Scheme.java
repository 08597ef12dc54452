/*
 * Card scheme, mapped from the JSON names below.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum Scheme {

    @Json(name = "visa")
    VISA,

    @Json(name = "masterCard")
    MASTERCARD,

}
