/*
 * Declares the member injector for LoginPSD2PasscodeFragment, with a Builder creating it per
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2PasscodeFragment;

public interface LoginPsd2PasscodeFragmentSubcomponent
    extends AndroidInjector<LoginPSD2PasscodeFragment> {
  public interface Builder extends AndroidInjector.Factory<LoginPSD2PasscodeFragment> {}
}
