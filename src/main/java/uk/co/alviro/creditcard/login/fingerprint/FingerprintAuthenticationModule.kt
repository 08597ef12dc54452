/*
 * Dagger module that picks the FingerprintReader implementation from the running API level, so
 * callers never reach the API 23 fingerprint classes on older devices.
 */
package uk.co.alviro.creditcard.login.fingerprint

import android.content.Context
import android.os.Build
import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.app.di.ForApplication
import uk.co.alviro.creditcard.dashboard.keystore.KeyStoreSessionRepository
import uk.co.alviro.creditcard.login.FingerprintReader

@Module
class FingerprintAuthenticationModule {

    @Provides
    fun provideFingerprintHelper(@ForApplication context: Context,
                                 keyStoreSessionRepository: KeyStoreSessionRepository)
            : FingerprintReader = when {
        // Android M is API 23, where the platform fingerprint API appeared; below it, the reader
        // that always reports unavailable is supplied.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ->
            FingerprintManager(context, keyStoreSessionRepository)
        else ->
            DummyFingerprintManager()
    }
}
