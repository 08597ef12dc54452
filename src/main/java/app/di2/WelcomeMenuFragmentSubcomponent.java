/*
 * Android injector for WelcomeMenuFragment; its nested Factory creates one for a given fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.welcome_portal.fragments.WelcomeMenuFragment;

public interface WelcomeMenuFragmentSubcomponent extends AndroidInjector<WelcomeMenuFragment> {

  public interface Factory extends AndroidInjector.Factory<WelcomeMenuFragment> {}

}
