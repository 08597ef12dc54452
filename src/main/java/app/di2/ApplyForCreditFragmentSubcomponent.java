package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditFragment;

/**
 * Subcomponent type for ApplyForCreditFragment; its Factory declares nothing further.
 */
public interface ApplyForCreditFragmentSubcomponent extends b_2<ApplyForCreditFragment> {

    interface Factory extends b_2.a_2<ApplyForCreditFragment> {
    }
}
