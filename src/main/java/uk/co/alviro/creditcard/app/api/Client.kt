package uk.co.alviro.creditcard.app.api

/** The app's API client credentials, sent with login and refresh-token requests. */
data class Client(val id: String, val secret: String)
