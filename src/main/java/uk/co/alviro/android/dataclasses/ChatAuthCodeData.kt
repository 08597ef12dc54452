/*
 * Holds the single required code string carried inside ChatAuthCodeResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatAuthCodeData(val code: String)
