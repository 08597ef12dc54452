/*
 * Detail on a failed penny-drop code check: retry, restart or decline.
 */
package uk.co.alviro.android.dataclasses;

import com.squareup.moshi.Json;

public enum ValidatePennyDropCodeResponseSubState {
    @Json(name = "failureRetry")
    FAILURE_RETRY,

    @Json(name = "failureRetryRestart")
    FAILURE_RETRY_RESTART,

    @Json(name = "failureDecline")
    FAILURE_DECLINE,
    /**
     * An empty JSON string deserialises to this constant.
     */
    @Json(name = "")
    EMPTY,
}
