/*
 * Declares the injector for a LoginPSD2StoreCardPasswordFragment, whose Builder creates one
 * injector per fragment instance.
 */
package app.di2;

import dagger.android.AndroidInjector;
import uk.co.alviro.creditcard.ui.login_psd2.fragments.LoginPSD2StoreCardPasswordFragment;

public interface LoginPsd2StoreCardPasswordFragmentSubcomponent
        extends AndroidInjector<LoginPSD2StoreCardPasswordFragment> {
    interface Builder extends AndroidInjector.Factory<LoginPSD2StoreCardPasswordFragment> {
    }
}
