/*
 * Contract for the second login step: it sends selected passcode digits and the index key,
 * authorised by a first-step access token and type, and yields a session.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Single

interface LoginSecondStepEstablisher {
    fun sendPasscodeMaskChallenge(
            passcodeDetails: List<PasscodeDigit>,
            passcodeIndexesKey: String,
            accessToken: String,
            tokenType: String
    ): Single<Session>
}
