/*
 * Declares the member injector for LoginPSD2PasscodeFragment2, with a Builder creating it per
 * instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2PasscodeFragment2;

public interface LoginPSD2PasscodeFragment2Subcomponent
    extends AndroidInjector<LoginPSD2PasscodeFragment2> {
  public interface Builder extends AndroidInjector.Factory<LoginPSD2PasscodeFragment2> {}
}
