/*
 * Moshi-serialised notification action holding an order number, name and deep link.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationAction(
    val order: Int,
    val name: String,
    val deepLink: String
)
