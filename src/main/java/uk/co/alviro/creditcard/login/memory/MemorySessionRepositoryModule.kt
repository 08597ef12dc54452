/*
 * Binds the in-memory session repository as one shared instance under the second-step session
 * qualifier. The lint suppression allows the test-visible class to be created here.
 */
package uk.co.alviro.creditcard.login.memory

import android.annotation.SuppressLint

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import uk.co.alviro.creditcard.login.ForLoginSecondStepSession
import uk.co.alviro.creditcard.login.SessionRepository

@Module
class MemorySessionRepositoryModule {
    @Provides
    @Singleton
    @SuppressLint("VisibleForTests")
    @ForLoginSecondStepSession
    fun provideMemorySessionRepository(): SessionRepository = MemorySessionRepository()
}
