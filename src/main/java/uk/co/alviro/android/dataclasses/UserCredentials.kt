/*
 * Holds brand, username and password; clientId and clientSecret use their constructor defaults
 * unless passed.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserCredentials(
    val brand: String,
    val username: String,
    val password: String,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
