/*
 * Holds one address entry to show: its display type, an optional summary and an optional address.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import uk.co.alviro.creditcard.core.model.data.ApplicantAddress

data class AddressDisplay(
    val displayType: AddressDisplayType,
    val summary: String?,
    val address: ApplicantAddress?
)
