/*
 * Fetches a passcode challenge for the given token type and access token.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single

interface GetPasscodeMaskChallengeFetcher {

    fun getPasscodeDigits(tokenType: String, accessToken: String): Single<PasscodeChallenge>
}
