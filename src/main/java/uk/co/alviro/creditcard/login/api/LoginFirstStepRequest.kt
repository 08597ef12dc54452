/*
 * First-step login request holding client credentials, user credentials and brand.
 */
package uk.co.alviro.creditcard.login.api

data class LoginFirstStepRequest(
    val clientId: String,
    val clientSecret: String,
    val username: String,
    val password: String,
    val brand: String
)
