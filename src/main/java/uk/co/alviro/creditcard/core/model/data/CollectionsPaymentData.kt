/*
 * Carries the details of a collections payment event, each as a string that may be null, including
 * the amount.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionsPaymentData(
    val eventName: String?,
    val paymentType: String?,
    val paymentSubtype: String?,
    val amount: String?,
    val collectionStatus: String?,
    val currency: String?
)
