/*
 * Keys for login-screen navigation items; Config maps each key to one MenuItemConfig.
 */
package uk.co.alviro.creditcard.app.config

enum class LoginNavKey(val prefix: String) {
    RESET_PASSCODE("ResetPasscode"),
    RESET_PASSWORD("ResetPassword"),
    RETRIEVE_USER_NAME("RetrieveUserName"),
    UNLOCK_ACCOUNT("UnlockAccount"),
    REGISTER_ACCOUNT("Register"),
    CONTACT_US("HelpContactUs")
}
