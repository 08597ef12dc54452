/*
 * Base exception holding a numeric code, an optional message, remaining attempts and a cause; none
 * of these is forwarded to Exception.
 */
package uk.co.alviro.creditcard.core

abstract class NewDayException(
    val code: Int,
    val msg: String? = null,
    val remainingAttempts: Int? = null,
    val error: Throwable? = null
) : Exception()
