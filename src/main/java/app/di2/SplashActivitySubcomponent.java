package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.ui.splash.SplashActivity;

/**
 * Subcomponent type for SplashActivity; its Factory declares nothing further.
 */
public interface SplashActivitySubcomponent extends b_2<SplashActivity> {

    interface Factory extends b_2.a_2<SplashActivity> {
    }
}
