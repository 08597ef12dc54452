package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2EnterCodeFragment2;

/**
 * Injects members into a LoginPSD2EnterCodeFragment2.
 */
public interface LoginPSD2FragmentSubcomponent extends AndroidInjector<LoginPSD2EnterCodeFragment2> {

  /**
   * Creates the injector for one given LoginPSD2EnterCodeFragment2 instance.
   */
  interface Builder extends AndroidInjector.Factory<LoginPSD2EnterCodeFragment2> {

  }
}
