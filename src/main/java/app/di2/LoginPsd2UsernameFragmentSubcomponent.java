/*
 * Declares the member injector for LoginPSD2UsernameFragment, with a Builder creating it per
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2UsernameFragment;

public interface LoginPsd2UsernameFragmentSubcomponent
    extends AndroidInjector<LoginPSD2UsernameFragment> {
  public interface Builder extends AndroidInjector.Factory<LoginPSD2UsernameFragment> {}
}
