/*
 * Supplies KeyStoreSessionRepository to Dagger: SessionKeyStoreImpl on API 23 and up,
 * DummySessionKeyStoreManager on older devices. One binding is a singleton; the other, under the
 * ForRefreshToken qualifier, has no scope, so each injection builds a new instance.
 */
package uk.co.alviro.creditcard.dashboard.keystore

import android.os.Build

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import uk.co.alviro.creditcard.app.api.ForRefreshToken
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller

@Module
class SessionKeyStoreModule {

    @Provides
    @Singleton
    fun provideKeyStoreSessionRepository(dataMarshaller: PrefsDataMarshaller,
                                         prefsSessionKeyStore: PrefsSessionKeyStore): KeyStoreSessionRepository {
        // API M matches SessionKeyStoreImpl's @RequiresApi and is where KeyGenParameterSpec
        // becomes available.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SessionKeyStoreImpl(dataMarshaller, prefsSessionKeyStore)
        } else {
            DummySessionKeyStoreManager()
        }
    }

    /**
     * Unscoped: each injection gets its own instance and cipher, though all use the same keystore
     * aliases and prefs store.
     */
    @Provides
    @ForRefreshToken
    fun provideKeyStoreSessionRepositoryForRefreshToken(
            dataMarshaller: PrefsDataMarshaller,
            prefsSessionKeyStore: PrefsSessionKeyStore): KeyStoreSessionRepository {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SessionKeyStoreImpl(dataMarshaller, prefsSessionKeyStore)
        } else {
            DummySessionKeyStoreManager()
        }
    }
}
