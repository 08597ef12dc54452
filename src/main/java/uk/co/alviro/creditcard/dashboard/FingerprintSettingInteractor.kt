/*
 * Wraps FingerprintSettingRepository with the rules for fingerprint prompts and the
 * passcode-required flag; most calls go straight through.
 */
package uk.co.alviro.creditcard.dashboard

import io.reactivex.Completable

import javax.inject.Inject

class FingerprintSettingInteractor @Inject constructor(
    private val fingerprintSettingRepository: FingerprintSettingRepository) {

  /**
   * True only while the user has not confirmed fingerprint use and has cancelled fewer than three
   * times. For example, a counter of 2 still shows the dialog, and 3 does not.
   */
  fun checkIfConfirmationDialogShouldBeShown(): Boolean =
      !fingerprintSettingRepository.isUserConfirmedFingerprint() &&
          fingerprintSettingRepository.getFingerprintCancelCounter() < FINGERPRINT_CANCEL_NUMBER

  fun checkIfUserConfirmedFingerprintAuthentication(): Boolean =
      fingerprintSettingRepository.isUserConfirmedFingerprint()

  fun userCanceledFingerprintConfirmation(): Completable =
      fingerprintSettingRepository.incrementFingerprintCancelCounter()

  fun userAcceptedFingerprintAuthentication(): Completable =
      fingerprintSettingRepository.putUserFingerprintConfirmation()

  fun resetFingerprintSettings(): Boolean =
      fingerprintSettingRepository.resetFingerprintSettings()

  fun checkIfPasscodeIsRequired(): Boolean =
      fingerprintSettingRepository.isPasscodeRequired()

  /**
   * Locking and unlocking only set the passcode-required flag that checkIfPasscodeIsRequired reads
   * back.
   */
  fun accountLocked() =
      fingerprintSettingRepository.putPasscodeRequired(true)

  fun accountUnlocked() =
      fingerprintSettingRepository.putPasscodeRequired(false)

  fun getFingerPrintCancelCounter(): Int =
      fingerprintSettingRepository.getFingerprintCancelCounter()

  companion object {
    private const val FINGERPRINT_CANCEL_NUMBER = 3
  }
}
