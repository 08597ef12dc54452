/*
 * Moshi-serialised pair of an optional result string and a verifyOnline flag defaulting to false.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttestationResult(
    val result: String? = null,
    val verifyOnline: Boolean = false
)
