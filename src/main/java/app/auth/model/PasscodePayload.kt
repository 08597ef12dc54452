/*
 * Turns the mapping and answer arrays into PasscodeDigit entries, pairing each answer value with a
 * position taken from the mapping.
 */
package app.auth.model

import uk.co.alviro.android.dataclasses.PasscodeDigit

data class PasscodePayload(
    private val passcodeMapping: IntArray,
    private val passcodeAnswer: IntArray,
    val indexKey: String,
) {
    /**
     * Output length is the shorter of the two arrays. For example, mapping [0,3,5] with answer
     * [7,2,9] gives (1,7), (4,2), (6,9), and an empty answer gives an empty list.
     */
    fun getDigits(): MutableList<PasscodeDigit> {
        val digits = mutableListOf<PasscodeDigit>()

        passcodeAnswer.lastIndex.takeIf { it >= 0 }?.let { lastIndex ->
            passcodeMapping.forEachIndexed { index, maskIndex ->
                val position = maskIndex + 1
                val digit = passcodeAnswer[index]

                digits.add(PasscodeDigit(position, digit))

                // This returns from getDigits itself, which is allowed because forEachIndexed is
                // inline.
                if (index == lastIndex) return digits
            }
        }

        return digits
    }
}
