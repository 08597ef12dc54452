/*
 * Injector subcomponent for ApplyForCreditFragment, created through the nested Factory that
 * dagger.android uses to inject it.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditFragment;

public interface ApplyForCreditFragmentSubcomponent extends AndroidInjector<ApplyForCreditFragment> {

    interface Factory extends AndroidInjector.Factory<ApplyForCreditFragment> {
    }
}
