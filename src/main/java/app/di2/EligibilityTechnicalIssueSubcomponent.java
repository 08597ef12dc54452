package app.di2;

import dagger.android.b_2;

import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueFragment;

/**
 * Subcomponent type for EligibilityTechnicalIssueFragment; its Factory declares nothing further.
 */
public interface EligibilityTechnicalIssueSubcomponent extends b_2<EligibilityTechnicalIssueFragment> {

    interface Factory extends dagger.android.b_2.a_2<EligibilityTechnicalIssueFragment> {
    }
}
