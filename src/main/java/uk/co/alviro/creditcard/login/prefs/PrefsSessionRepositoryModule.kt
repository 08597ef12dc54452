/*
 * Binds one shared PrefsSessionRepository instance under the first-step session qualifier in the
 * Dagger graph.
 */
package uk.co.alviro.creditcard.login.prefs

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import uk.co.alviro.creditcard.login.ForLoginFirstStepSession
import uk.co.alviro.creditcard.login.SessionRepository

@Module
class PrefsSessionRepositoryModule {
    @Provides
    @Singleton
    @ForLoginFirstStepSession
    fun providePrefsSessionRepositoryModule(): SessionRepository = PrefsSessionRepository()
}
