/*
 * Dagger.android injector subcomponent for SplashActivity, created by its empty Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.ui.splash.SplashActivity;

public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {

    interface Factory extends AndroidInjector.Factory<SplashActivity> {
    }
}
