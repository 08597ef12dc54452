/*
 * Declares the injector type for LoginPSD2Activity and its nested factory, which makes one
 * injector per activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.LoginPSD2Activity;

public interface LoginPSD2ActivityModule extends AndroidInjector<LoginPSD2Activity> {
   public interface LoginPSD2SubcomponentFactory extends AndroidInjector.Factory<LoginPSD2Activity> {
   }
}
