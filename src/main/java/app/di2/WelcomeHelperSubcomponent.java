/*
 * Declares the dagger.android injector for WelcomePortalFragment, whose Builder serves as its
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomePortalFragment;

public interface WelcomeHelperSubcomponent extends AndroidInjector<WelcomePortalFragment> {
  interface Builder extends AndroidInjector.Factory<WelcomePortalFragment> {
  }
}
