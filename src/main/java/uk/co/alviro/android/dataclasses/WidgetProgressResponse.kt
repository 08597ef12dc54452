/*
 * Holds seven yes/no flags read from one JSON object, one flag per key, all required and none
 * nullable.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetProgressResponse(
    val statementPreferences: Boolean,
    val directDebit: Boolean,
    val alertsAndNotifications: Boolean,
    val mobileApp: Boolean,
    val aquaCreditChecker: Boolean,
    val creditLimit: Boolean,
    val cardActivation: Boolean,
)
