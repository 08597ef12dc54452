/*
 * Request body holding the single required flag showWelcomeScreen.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateWelcomeScreenRequest(val showWelcomeScreen: Boolean)
