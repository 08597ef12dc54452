package com.evdedex.infra.auth

/**
 * How the consumer is identified to the messaging server: with the host app's auth code or token,
 * as a new sign-up, or anonymously.
 */
enum class LPAuthenticationType {
    AUTH,
    SIGN_UP,
    UN_AUTH,
}
