/*
 * Dagger.android subcomponent that injects EligibilityRequirementsFragment, built by the nested
 * Factory interface, which declares no extra methods.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsFragment;

public interface EligibilityRequirementsSubcomponent extends AndroidInjector<EligibilityRequirementsFragment> {

    interface Factory extends AndroidInjector.Factory<EligibilityRequirementsFragment> {
    }
}
