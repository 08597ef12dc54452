/*
 * Marks a rejected request with code -1000 and optional remaining attempts.
 */
package uk.co.alviro.creditcard.core

class InvalidRequest(remainingAttempts: Int? = null) : NewDayException(code = -1000, remainingAttempts = remainingAttempts)
