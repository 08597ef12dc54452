/*
 * Dagger.android subcomponent injecting EligibilityTechnicalIssueFragment, with a Factory
 * interface that inherits everything from AndroidInjector.Factory.
 */
package app.di2;

import dagger.android.AndroidInjector;

import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueFragment;

public interface EligibilityTechnicalIssueSubcomponent extends AndroidInjector<EligibilityTechnicalIssueFragment> {

    interface Factory extends AndroidInjector.Factory<EligibilityTechnicalIssueFragment> {
    }
}
