/*
 * Unchecked exception that ConfigRepository throws when it cannot return a stored config.
 */
package uk.co.alviro.creditcard.app.config

class KeyNotFoundException(message: String?) : RuntimeException(message)
