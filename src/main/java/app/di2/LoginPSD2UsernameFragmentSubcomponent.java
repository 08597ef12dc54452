package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.ui.orion.loginPSD2.LoginPSD2UsernameFragmentOrion;

/**
 * Subcomponent type for LoginPSD2UsernameFragmentOrion; its Factory declares nothing further.
 */
public interface LoginPSD2UsernameFragmentSubcomponent extends dagger.android.b_2<LoginPSD2UsernameFragmentOrion> {

    interface Factory extends b_2.a_2<LoginPSD2UsernameFragmentOrion> {
    }
}
