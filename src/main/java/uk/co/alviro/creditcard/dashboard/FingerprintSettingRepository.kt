/*
 * Defines storage for fingerprint consent, a cancel counter and a passcode-required flag; writes
 * to the consent and the counter return Completable.
 */
package uk.co.alviro.creditcard.dashboard

import io.reactivex.Completable

interface FingerprintSettingRepository {
  fun isUserConfirmedFingerprint(): Boolean
  fun isPasscodeRequired(): Boolean
  fun putPasscodeRequired(isRequired: Boolean)
  fun getFingerprintCancelCounter(): Int
  fun incrementFingerprintCancelCounter(): Completable
  fun putUserFingerprintConfirmation(): Completable
  fun resetFingerprintSettings(): Boolean
}
