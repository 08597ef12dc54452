/*
 * Declares the dagger.android injector for WelcomePhoneFragment, whose Builder serves as its
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomePhoneFragment;

public interface WelcomePhoneFragmentSubcomponent extends AndroidInjector<WelcomePhoneFragment> {
  interface Builder extends AndroidInjector.Factory<WelcomePhoneFragment> {
  }
}
