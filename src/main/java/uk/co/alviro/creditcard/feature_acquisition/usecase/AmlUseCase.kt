/*
 * Wraps PennyDropRepository for the AML step: sending and validating penny-drop codes, OTP, PIN
 * verification and locally stored flags. Nearly every member delegates directly. sendPennyDropCode
 * normalises the sort code first, and reset clears the stored account and flags in one call.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import java.io.IOException
import uk.co.alviro.android.dataclasses.SendOTPResponse
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponse
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponseSubState
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponse
import uk.co.alviro.android.dataclasses.VerifyAMLResponse
import uk.co.alviro.creditcard.core.model.data.PennyDropAccount
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository

class AmlUseCase(private val amlRepository: PennyDropRepository) {

    @Throws(IOException::class)
    suspend fun sendPennyDropCode(accountNumber: String, sortCode: String): SendPennyDropCodeResponse {
        val formattedSortCode = sortCode.filter { it.isDigit() }

        return amlRepository.sendPennyDropCode(accountNumber, formattedSortCode)
    }

    suspend fun validatePennyDropCode(accountNumber: String): ValidatePennyDropCodeResponse =
        amlRepository.validatePennyDropCode(accountNumber)

    fun getPennyDropSubState(): SendPennyDropCodeResponseSubState? = amlRepository.getPennyDropSubState()

    suspend fun verifyAml(pin: String): VerifyAMLResponse = amlRepository.verifyAml(pin)

    suspend fun sendOtp(): SendOTPResponse = amlRepository.sendOtp()

    /**
     * Writes through setAmlRequired.
     */
    fun setVerificationPending(required: Boolean) = amlRepository.setAmlRequired(required)

    /**
     * Writes through setOtpSent.
     */
    fun setOtpEnabled(enabled: Boolean) = amlRepository.setOtpSent(enabled)

    /**
     * Writes through setPennyDropRequired.
     */
    fun setPennyDropEnabled(enabled: Boolean) = amlRepository.setPennyDropRequired(enabled)

    fun setPennyDropPending(required: Boolean) = amlRepository.setPennyDropPending(required)

    fun setPennyDropSubState(status: SendPennyDropCodeResponseSubState) = amlRepository.savePennyDropSubState(status)

    fun setPennyDropAccount(account: PennyDropAccount?) = amlRepository.savePennyDropAccount(account)

    /**
     * Calls resetOtpState.
     */
    fun clearTokens() = amlRepository.resetOtpState()

    /**
     * Clears the account, turns off the pending, enabled, OTP and verification flags, then resets
     * OTP state; the saved sub-state is left as is.
     */
    fun reset() {
        setPennyDropAccount(null)
        setPennyDropPending(false)
        setPennyDropEnabled(false)
        setOtpEnabled(false)
        setVerificationPending(false)
        clearTokens()
    }

    fun getPennyDropAccount(): PennyDropAccount? = amlRepository.getPennyDropAccount()

    /**
     * Reads isPennyDropPending.
     */
    val isOtpRequired get() = amlRepository.isPennyDropPending()

    /**
     * Reads isPennyDropVerified.
     */
    val isAmlSuccessful  get() = amlRepository.isPennyDropVerified()

    /**
     * True when hasPennyDropAccount reports a stored account.
     */
    val isAmlComplete get() = amlRepository.hasPennyDropAccount()

    /**
     * Reads isPennyDropCodeSent.
     */
    val isPennyDropVerified get() = amlRepository.isPennyDropCodeSent()

}
