/*
 * A closed set of authentication outcomes, where only Success carries an optional crypto object
 * and only Error carries a code and message.
 */
package uk.co.alviro.creditcard.ui.passcode

import androidx.biometric.BiometricPrompt

sealed class AuthResult {
    object Reset : AuthResult()
    data class Success(val cryptoObject: BiometricPrompt.CryptoObject?) : AuthResult()
    data class Error(val code: Int, val message: CharSequence) :
        AuthResult()

    object Cancelled : AuthResult()
}
