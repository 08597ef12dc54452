/*
 * Holds one interstitial message: its id, texts, optional action links defaulting to empty, and a
 * dismissible flag.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterstitialData(
    val interstitialId: String,
    val heading: String,
    val subHeading: String,
    val content: String,
    val actionLinks: List<NotificationAction> = emptyList(),
    val isDismissible: Boolean,
)
