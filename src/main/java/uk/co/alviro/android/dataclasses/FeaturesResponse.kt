/*
 * Carries four boolean feature flags; Moshi builds its JSON adapter from the annotation.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturesResponse(
    val promotionalFinance: Boolean,
    val ddImprovements: Boolean,
    val transactionNotifications: Boolean,
    val redeemVoucherExtension: Boolean
)
