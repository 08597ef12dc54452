/*
 * Splits the nullable consent flag: true means given, null means missing, and false leaves both
 * false.
 */
package account

import uk.co.alviro.android.dataclasses.alverio.AlveRioUserConsentResponse

data class AlveRioUserConsent(
        private val data: AlveRioUserConsentResponse
) {
    val isConsentGiven: Boolean
        get() = (data.consent) == true

    val isConsentMissing: Boolean
        get() = (data.consent) == null
}
