/*
 * Request body with a client ID and client secret, both non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatAuthCodeRequest(val clientID: String, val clientSecret: String)
