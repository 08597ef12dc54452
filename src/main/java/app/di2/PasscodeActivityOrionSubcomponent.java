/*
 * Declares the member injector for PasscodeActivityOrion, with a Builder creating it from an
 * activity instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.orion.loginPSD2.PasscodeActivityOrion;

public interface PasscodeActivityOrionSubcomponent extends AndroidInjector<PasscodeActivityOrion> {
  public interface Builder extends AndroidInjector.Factory<PasscodeActivityOrion> {}
}
