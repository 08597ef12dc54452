/*
 * Turns a passcode-and-OTP sign-in response into true, whatever the response contains.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse

@Suppress("ClassName")
internal object SignInUsingPasscodeAndOtpResult : (APIResponse) -> Boolean {
    override fun invoke(it: APIResponse): Boolean {
        return true
    }
}
