/*
 * Request body holding one required EStatementsDeliveryPreference, handled by
 * UpdateStatementsDeliveryRequestJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatementsDeliveryRequest(val deliveryPreference: EStatementsDeliveryPreference)
