/*
 * Exposes the response's email and phone validity flags, reading them again on every access.
 */
package account

import uk.co.alviro.android.dataclasses.ContactValidationResponse

class ContactValidationResult(private val contactValidationResponse: ContactValidationResponse) {
    val areEmailsValid: Boolean
        get() = contactValidationResponse.areEmailsValid
    val arePhonesValid: Boolean
        get() = contactValidationResponse.arePhonesValid
}
