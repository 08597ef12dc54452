/*
 * Declares a Dagger Android injector interface for BaseSplashActivity, built through the nested
 * Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.splash.BaseSplashActivity;

public interface BaseSplashActivitySubcomponent extends AndroidInjector<BaseSplashActivity> {

  interface Builder extends AndroidInjector.Factory<BaseSplashActivity> {

  }
}
