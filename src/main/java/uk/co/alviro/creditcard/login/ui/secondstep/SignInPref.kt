package uk.co.alviro.creditcard.login.ui.secondstep

/***
 * Biometric and passcode statuses
 */
enum class SignInPref { BIOMETRIC, PASSCODE }
