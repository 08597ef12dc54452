/*
 * Declares a Dagger Android injector interface for WelcomeEmailFragment, built through the nested
 * Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeEmailFragment;

public interface WelcomeEmailFragmentSubcomponent extends AndroidInjector<WelcomeEmailFragment> {

  interface Builder extends AndroidInjector.Factory<WelcomeEmailFragment> {

  }
}
