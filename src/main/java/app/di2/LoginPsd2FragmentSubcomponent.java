/*
 * Declares a Dagger Android injector interface for LoginPSD2WarningFragment, created through the
 * nested Builder factory.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2WarningFragment;

public interface LoginPsd2FragmentSubcomponent extends AndroidInjector<LoginPSD2WarningFragment> {

  interface Builder extends AndroidInjector.Factory<LoginPSD2WarningFragment> {

  }
}
