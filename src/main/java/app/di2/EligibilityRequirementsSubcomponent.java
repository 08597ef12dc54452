package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsFragment;

/**
 * Subcomponent type for EligibilityRequirementsFragment; its Factory declares nothing further.
 */
public interface EligibilityRequirementsSubcomponent extends b_2<EligibilityRequirementsFragment> {

    interface Factory extends dagger.android.b_2.a_2<EligibilityRequirementsFragment> {
    }
}
