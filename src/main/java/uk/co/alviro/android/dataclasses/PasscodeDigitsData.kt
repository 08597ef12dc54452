/*
 * A plain class holding an IntArray, so equality is by reference, not content.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PasscodeDigitsData(
    val passcodeIndexesKey: String,
    val passcodeLength: Int,
    val requiredPasscodeIndexes: IntArray
)
