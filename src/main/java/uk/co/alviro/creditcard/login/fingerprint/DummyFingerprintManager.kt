/*
 * Fingerprint reader that always reports fingerprint login as unavailable; starting to listen
 * emits one ERROR and completes, and stopping does nothing.
 */
package uk.co.alviro.creditcard.login.fingerprint

import io.reactivex.Observable
import uk.co.alviro.creditcard.login.FingerprintReader

class DummyFingerprintManager : FingerprintReader {

    override fun isFingerPrintAuthAvailable() = false

    override fun startListening() = Observable.just(FingerprintResult.ERROR)

    override fun stopListening() = Unit

}
