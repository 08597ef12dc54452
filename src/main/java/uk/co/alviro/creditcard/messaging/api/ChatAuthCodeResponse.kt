/*
 * Wraps the code string that APIAuthorizationCodeEstablisher casts responses to.
 */
package uk.co.alviro.creditcard.messaging.api

data class ChatAuthCodeResponse(val code: String)
