/*
 * Holds only a why string and passes no message or cause to Exception.
 */
package uk.co.alviro.creditcard.core

class MissingParameterException(val why: String) : Exception()
