package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

/**
 * Represents a request to dismiss a notification.
 *
 * @property id The unique identifier of the notification to be dismissed.
 */
@JsonClass(generateAdapter = true)
public data class DismissNotificationRequest(val id: String)
