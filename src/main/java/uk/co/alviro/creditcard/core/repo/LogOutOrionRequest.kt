/*
 * Logging out only revokes the given FCM token through revokeToken.
 */
package uk.co.alviro.creditcard.core.repo

internal suspend fun AuthRepositoryImp.logOutOrionRequest(fcmToken: String) {
    revokeToken(fcmToken)
}
