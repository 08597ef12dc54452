/*
 * Result of starting the AML penny-drop step, mapped from JSON names.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum SendPennyDropCodeResponseState {

    @Json(name = "amlInitiateSuccess")
    AML_INITIATE_SUCCESS,

    @Json(name = "amlInitiateFailure")
    AML_INITIATE_FAILURE

}
