/*
 * Lookup result made of a state, an optional subState string and a list of address summaries.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressLookupResponse (
    val state: AddressLookupState,
    val subState: String?,
    val addresses: List<AddressSummary>
)
