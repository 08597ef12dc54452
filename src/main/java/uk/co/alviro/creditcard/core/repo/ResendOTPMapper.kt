/*
 * Casts resend-OTP response data to SendOTPData; data of any other type fails the cast.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.SendOTPData

internal val ResendOTPMapper: (APIResponse) -> SendOTPData = {
    it.data as SendOTPData
}
