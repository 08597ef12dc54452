/*
 * Client id and secret pair, held as immutable strings.
 */
package uk.co.alviro.creditcard.messaging.api

data class ChatAuthCodeRequest(
    val clientId: String,
    val clientSecret: String
)
