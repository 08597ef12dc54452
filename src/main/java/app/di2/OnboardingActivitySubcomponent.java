/*
 * Declares the injector that fills the members of an OnboardingActivity; Builder creates it per
 * activity instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.feature_acquisition.base.OnboardingActivity;

public interface OnboardingActivitySubcomponent extends AndroidInjector<OnboardingActivity> {

  interface Builder extends AndroidInjector.Factory<OnboardingActivity> {

  }
}
