/*
 * Declares a Dagger module that generates an injector subcomponent for SplashActivity.
 */
package uk.co.alviro.creditcard.splash.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import uk.co.alviro.creditcard.splash.api.ConfigApiModule
import uk.co.alviro.creditcard.splash.ui.SplashActivity

@Module
abstract class SplashActivityBindingModule {
    /**
     * The generated subcomponent includes both listed modules, so their bindings apply when
     * SplashActivity is injected.
     */
    @ContributesAndroidInjector(
        modules = [SplashActivityModule::class, ConfigApiModule::class]
    )
    abstract fun contributeSplashActivityInjector() : SplashActivity
}
