package uk.co.alviro.creditcard.app.api

/** The envelope around every API body. */
class ResponseWrapper<T>(val response: T)
