/*
 * Holds an access token, its type, a refresh token and a lifetime in seconds, and tracks when the
 * token lapses as a formatted date string. The four-argument constructor stamps expiryDate from
 * the current time. hasExpired parses that string back and compares it with now.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import kotlin.math.max
import org.threeten.bp.LocalDateTime
import uk.co.alviro.android.formatDateTime
import uk.co.alviro.android.parseDateTime

@JsonClass(generateAdapter = true)
class Session (var accessToken: String,
               var tokenType: String,
               var expiresIn: Int = 0,
               var refreshToken: String,
               var expiryDate: String? = null) {

    /**
     * Unlike the primary constructor, this one always computes expiryDate from now.
     */
    constructor(token: String, tokenType: String, expiresIn: Int = 0, refresh: String):
            this(token, tokenType, expiresIn, refresh, null) {
        this.accessToken = token
        this.tokenType = tokenType
        this.expiresIn = expiresIn
        this.refreshToken = refresh
        this.expiryDate = null

        updateExpiryDate()
    }

    /**
     * For example, an expiresIn of 3600 gives 3570 seconds, and an expiresIn of 20 gives 0.
     */
    private fun expiryInterval():Long {
        // expiry interval, subtract 30 seconds, never below zero
        return max(0, expiresIn - 30).toLong()
    }

    fun authorizationHeader():String {
        return "$tokenType $accessToken"
    }

    fun description():String {
        return "$tokenType Access Token: $accessToken, RefreshToken: $refreshToken, expiryDate: $expiryDate"
    }

    fun hasExpired():Boolean {
        // A null expiryDate, or one for which parseDateTime returns null, counts as expired.
        val dateExpired: LocalDateTime? = if (expiryDate != null) expiryDate!!.parseDateTime() else null

        return if (dateExpired != null) dateExpired.isBefore(LocalDateTime.now()) else true
    }

    fun isValid():Boolean {
        return accessToken.isNotEmpty() && refreshToken.isNotEmpty() && tokenType.isNotEmpty()
    }

    fun updateExpiryDate() {
        expiryDate = LocalDateTime.now().plusSeconds(expiryInterval()).formatDateTime()
    }
}
