package uk.co.alviro.creditcard.core.utils

/** Hint text of a passcode digit field: its 1-based position in the passcode. */
object PasscodeHints {
    fun format(position: Int): String = position.toString()
}
