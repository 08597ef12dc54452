/*
 * Abstraction for fingerprint scanning: start and stop listening, and check whether the feature is
 * available.
 */
package uk.co.alviro.creditcard.login

import io.reactivex.Observable
import uk.co.alviro.creditcard.login.fingerprint.FingerprintResult

interface FingerprintReader {

    fun startListening(): Observable<FingerprintResult>

    fun isFingerPrintAuthAvailable(): Boolean

    fun stopListening()
}
