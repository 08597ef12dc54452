/*
 * Exposes the injected SplashActivity as a plain Activity for dependencies that ask for one.
 */
package uk.co.alviro.creditcard.splash.di

import android.app.Activity
import dagger.Module
import dagger.Provides
import uk.co.alviro.creditcard.splash.ui.SplashActivity

@Module
class SplashActivityModule {
    @Provides
    fun provideActivity(activity: SplashActivity): Activity = activity
}
