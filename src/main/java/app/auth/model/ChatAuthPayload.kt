/*
 * Pairs a client id with its secret as one immutable value.
 */
package app.auth.model

data class ChatAuthPayload(
    val clientId: String,
    val secret: String,
)
