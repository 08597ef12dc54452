/*
 * Holds one banner read by Moshi; only title, content and actionLink may be null.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    val id: String,
    val title: String?,
    val content: String?,
    val isDismissible: Boolean,
    val priority: Int,
    val actionLink: NotificationAction?,
)
