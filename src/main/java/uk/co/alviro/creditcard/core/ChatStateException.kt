/*
 * Wraps an underlying failure as a NewDayException under code -1153.
 */
package uk.co.alviro.creditcard.core

class ChatStateException(error: Throwable) : NewDayException(code = -1153, error = error)
