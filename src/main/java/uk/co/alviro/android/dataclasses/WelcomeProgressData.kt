/*
 * Holds six non-null boolean flags, which Moshi maps one-to-one to JSON keys of the same names.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeProgressData(
    val email: Boolean,
    val phoneNumber: Boolean,
    val statementPreferences: Boolean,
    val directDebit: Boolean,
    val alertsAndNotifications: Boolean,
    val cardActivation: Boolean
)
