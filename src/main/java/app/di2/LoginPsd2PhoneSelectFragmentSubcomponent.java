/*
 * Declares the injector for a LoginPSD2PhoneSelectFragment, whose Builder creates one injector per
 * fragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2PhoneSelectFragment;

public interface LoginPsd2PhoneSelectFragmentSubcomponent
        extends AndroidInjector<LoginPSD2PhoneSelectFragment> {
    interface Builder extends AndroidInjector.Factory<LoginPSD2PhoneSelectFragment> {
    }
}
