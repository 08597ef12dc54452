/*
 * Converts applicant addresses to and from the history form, field by field and in the same order,
 * with the history form also carrying a position index.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit

import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress

/**
 * The given idx is passed between town and country.
 */
fun ApplicantAddress.toAddressWithHistory(idx: Int): AddressWithHistory {
    return AddressWithHistory(
        county, district, flatNumber, houseName, houseNumber, postcode, street, town, idx, country
    )
}

/**
 * The index is dropped here, so a round trip keeps every address field but not idx.
 */
fun AddressWithHistory.toApplicantAddress(): ApplicantAddress {
    return ApplicantAddress(
        county, district, flatNumber, houseName, houseNumber, postcode, street, town, country
    )
}
