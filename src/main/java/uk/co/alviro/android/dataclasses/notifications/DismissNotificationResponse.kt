package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

/**
 * Represents the response data after attempting to dismiss a notification.
 *
 * @property status the status returned with the response.
 * @property data detailing the outcome of the dismissal action.
 */
@JsonClass(generateAdapter = true)
data class DismissNotificationResponse(
    val status: String,
    override val data: DismissNotificationResponseData
) : InitialResponse
