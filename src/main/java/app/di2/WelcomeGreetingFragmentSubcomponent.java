/*
 * Android injector for WelcomeGreetingFragment, whose nested Factory creates an injector for a
 * given fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeGreetingFragment;

public interface WelcomeGreetingFragmentSubcomponent extends AndroidInjector<WelcomeGreetingFragment> {

  public interface Factory extends AndroidInjector.Factory<WelcomeGreetingFragment> {}
}
