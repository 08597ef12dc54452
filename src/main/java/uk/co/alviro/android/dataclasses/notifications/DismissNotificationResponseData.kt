package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

/**
 * Represents the outcome of a notification dismissal action.
 *
 * @property dismissed indicates whether the notification was successfully dismissed.
 */
@JsonClass(generateAdapter = true)
data class DismissNotificationResponseData(val dismissed: Boolean)
