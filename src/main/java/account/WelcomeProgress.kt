/*
 * Exposes the welcome-progress flags for card activation, direct debit, email, phone number and
 * statement preferences, each read from the wrapped data on every call.
 */
package account

import uk.co.alviro.android.dataclasses.WelcomeProgressData

class WelcomeProgress(private val welcomeProgressData: WelcomeProgressData) {

    fun isCardActivation(): Boolean {
        return welcomeProgressData.cardActivation
    }

    fun isDirectDebit(): Boolean {
        return welcomeProgressData.directDebit
    }

    fun isEmail(): Boolean {
        return welcomeProgressData.email
    }

    fun isPhoneNumber(): Boolean {
        return welcomeProgressData.phoneNumber
    }

    fun isStatementPreferences(): Boolean {
        return welcomeProgressData.statementPreferences
    }

}
