/*
 * Passes fingerprint calls straight through to an injected FingerprintReader, adding no logic of
 * its own.
 */
package uk.co.alviro.creditcard.login

import android.os.Build
import android.support.annotation.RequiresApi
import io.reactivex.Observable
import javax.inject.Inject
import uk.co.alviro.creditcard.login.fingerprint.FingerprintResult

/**
 * Needs API 23 (Android M) or higher, so callers must check the device version before using it.
 */
@RequiresApi(Build.VERSION_CODES.M)
class FingerprintAuthenticationInteractor @Inject constructor(private val fingerprintReader: FingerprintReader) {

    fun startListening(): Observable<FingerprintResult> = fingerprintReader.startListening()

    fun isFingerPrintAuthAvailable(): Boolean = fingerprintReader.isFingerPrintAuthAvailable()

    fun stopListening() = fingerprintReader.stopListening()
}
