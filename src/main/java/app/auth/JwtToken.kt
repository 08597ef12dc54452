package app.auth

import com.auth0.jwt.JWT
import java.time.Instant
import java.time.temporal.ChronoUnit

class JwtToken(encodedString: String) {

    private val decodedToken = JWT.decode(encodedString)

    fun getToken(): String = decodedToken.token

    fun isExpired(extraWindowSeconds: Long): Boolean {
        val now = Instant.now()
        // A token with no expiry claim counts as expired, as does one that expires within the window.
        val expiresAt: Instant? = decodedToken.expiresAt?.toInstant()
        return expiresAt?.isBefore(now.plus(extraWindowSeconds, ChronoUnit.SECONDS)) ?: true
    }
}
