/*
 * Supplies the first-step login session repository to Dagger under two qualifiers, picking the
 * implementation by the device's Android version. Both providers take the same preferences
 * marshaller and preferences store. The qualified binding is a singleton, while the refresh-token
 * binding builds a new instance for each injection.
 */
package uk.co.alviro.creditcard.login.keystore

import android.os.Build

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import uk.co.alviro.creditcard.app.api.ForRefreshToken
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsDataMarshaller
import uk.co.alviro.creditcard.dashboard.keystore.DummySessionKeyStoreManager
import uk.co.alviro.creditcard.login.SessionRepository

@Module
class FirstStepSessionKeyStoreModule {
    /**
     * Devices at API 23 (Android M) or later get the keystore-backed implementation, and older
     * devices get DummySessionKeyStoreManager.
     */
    @Provides
    @Singleton
    @ForLoginFirstStepKeystoreSession
    fun provideKeyFirstStepSessionRepository(dataMarshaller: PrefsDataMarshaller,
                                             prefsFirstStepSessionKeyStore: PrefsFirstStepSessionKeyStore
    ): SessionRepository =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FirstStepSessionKeyStoreImpl(dataMarshaller, prefsFirstStepSessionKeyStore)
            else DummySessionKeyStoreManager()

    @Provides
    @ForRefreshToken
    fun provideKeyFirstStepSessionRepositoryForRefreshToken(dataMarshaller: PrefsDataMarshaller,
                                                            prefsFirstStepSessionKeyStore: PrefsFirstStepSessionKeyStore
    ): SessionRepository =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) FirstStepSessionKeyStoreImpl(dataMarshaller, prefsFirstStepSessionKeyStore)
            else DummySessionKeyStoreManager()
}
