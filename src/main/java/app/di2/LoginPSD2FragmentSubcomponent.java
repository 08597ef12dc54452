package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.OrionLoginPSD2Fragment;

/**
 * Injects members into an OrionLoginPSD2Fragment.
 */
public interface LoginPSD2FragmentSubcomponent extends AndroidInjector<OrionLoginPSD2Fragment> {

  /**
   * Creates the injector for one given OrionLoginPSD2Fragment instance.
   */
  interface Builder extends AndroidInjector.Factory<OrionLoginPSD2Fragment> {

  }
}
