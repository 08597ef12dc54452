/*
 * Pairs an integer key with an integer value, both required in JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigit(val key: Int, val value: Int)
