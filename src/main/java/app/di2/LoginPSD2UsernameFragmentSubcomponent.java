/*
 * Injector subcomponent for LoginPSD2UsernameFragmentOrion, built by its nested Factory extending
 * AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2UsernameFragmentOrion;

public interface LoginPSD2UsernameFragmentSubcomponent extends AndroidInjector<LoginPSD2UsernameFragmentOrion> {

    interface Factory extends AndroidInjector.Factory<LoginPSD2UsernameFragmentOrion> {
    }
}
