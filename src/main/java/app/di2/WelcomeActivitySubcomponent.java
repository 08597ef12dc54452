/*
 * Declares the dagger.android injector for WelcomeActivity, whose Builder serves as its
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.WelcomeActivity;

public interface WelcomeActivitySubcomponent extends AndroidInjector<WelcomeActivity> {
  interface Builder extends AndroidInjector.Factory<WelcomeActivity> {
  }
}
