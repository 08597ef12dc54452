/*
 * Declares the injector that fills the members of a PasscodeActivity; Builder creates it per
 * activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.passcode.PasscodeActivity;

public interface PasscodeActivitySubcomponent extends AndroidInjector<PasscodeActivity> {

  interface Builder extends AndroidInjector.Factory<PasscodeActivity> {

  }
}
