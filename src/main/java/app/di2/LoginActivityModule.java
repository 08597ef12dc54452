/*
 * Declares the members injector for LoginActivity, with a nested factory that creates one per
 * activity instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login.LoginActivity;

public interface LoginActivityModule extends AndroidInjector<LoginActivity> {
   public interface LoginActivitySubcomponentFactory extends AndroidInjector.Factory<LoginActivity> {
   }
}
