/*
 * Declares the injector that fills the members of a LoginPSD2EnterCodeFragment; Builder is its
 * AndroidInjector.Factory for one instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2EnterCodeFragment;

public interface LoginPSD2EnterCodeFragmentSubcomponent extends AndroidInjector<LoginPSD2EnterCodeFragment> {

  interface Builder extends AndroidInjector.Factory<LoginPSD2EnterCodeFragment> {

  }
}
