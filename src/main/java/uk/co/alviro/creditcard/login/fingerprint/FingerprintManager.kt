/*
 * Bridges the platform fingerprint sensor to an Rx stream of FingerprintResult values.
 * startListening fetches a cipher from the keystore repository, starts authentication bound to it
 * and returns a fresh PublishSubject. The platform then calls the overridden callbacks, which push
 * SUCCESS, ERROR or LOCKOUT into that subject. stopListening cancels the pending authentication
 * and completes the subject, so it must follow a startListening call, since that call initialises
 * the subject.
 */
package uk.co.alviro.creditcard.login.fingerprint

import android.content.Context
import android.os.Build
import android.os.CancellationSignal
import android.support.annotation.RequiresApi
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.crypto.Cipher
import timber.log.Timber
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository
import uk.co.alviro.creditcard.login.FingerprintReader
import android.hardware.fingerprint.FingerprintManager as AndroidFingerprintManager

@RequiresApi(Build.VERSION_CODES.M)
class FingerprintManager(
        appContext: Context,
        private val keyStoreSessionRepository: KeyStoreSessionRepository
): AndroidFingerprintManager.AuthenticationCallback(),
        FingerprintReader {

    /**
     * Resolved once at construction and left null when the lookup throws IllegalStateException,
     * which makes availability false and authentication a no-op.
     */
    private val fingerprintManager: AndroidFingerprintManager? =
            try {
               appContext.getSystemService(AndroidFingerprintManager::class.java)
            } catch (e: IllegalStateException) {
                Timber.i("Fingerprint is not available")
                null
            }
    private var cancellationSignal: CancellationSignal? = null
    /**
     * Set just before this class cancels, so a lockout error that arrives during its own
     * cancellation is not reported.
     */
    private var selfCancelled: Boolean = false
    private lateinit var fingerprintObservable: PublishSubject<FingerprintResult>
    
    override fun isFingerPrintAuthAvailable(): Boolean {
        fingerprintManager?.let {
            return it.isHardwareDetected && it.hasEnrolledFingerprints()
        }
        return false
    }

    override fun startListening(): Observable<FingerprintResult> {
        // Each call creates a new subject, so subscribers from an earlier call receive nothing
        // from this session.
        fingerprintObservable = PublishSubject.create()

        cancellationSignal = CancellationSignal()
        selfCancelled = false

        keyStoreSessionRepository.getCipherForFingerprint()
                .subscribe(
                        {
                            // Flags 0 and a null handler deliver callbacks on the main looper;
                            // with a null service nothing starts, and the subject stays silent
                            // until stopListening.
                            fingerprintManager?.authenticate(
                                    AndroidFingerprintManager.CryptoObject(it),
                                    cancellationSignal,
                                    0, this, null)
                        },
                        {
                            fingerprintObservable.onError(it)
                        }
                )
        return fingerprintObservable
    }

    override fun stopListening() {
        cancellationSignal?.let {
            selfCancelled = true
            it.cancel()
        }
        fingerprintObservable.onComplete()
    }

    override fun onAuthenticationSucceeded(result: AndroidFingerprintManager.AuthenticationResult) {
        fingerprintObservable.onNext(FingerprintResult.SUCCESS)
    }

    /**
     * A rejected finger emits ERROR without ending the stream, so the user can try again.
     */
    override fun onAuthenticationFailed() {
        fingerprintObservable.onNext(FingerprintResult.ERROR)
    }

    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        if (!selfCancelled && (errMsgId == AndroidFingerprintManager.FINGERPRINT_ERROR_LOCKOUT ||
                errMsgId == AndroidFingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT)) {
            fingerprintObservable.onNext(FingerprintResult.LOCKOUT)
        }
    }

    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
        Timber.i(Throwable(helpString.toString()))
    }

}
