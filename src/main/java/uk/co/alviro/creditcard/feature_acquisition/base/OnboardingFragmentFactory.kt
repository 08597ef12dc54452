/*
 * Turns an onboarding state into a new fragment for OnboardingActivity to show. The activity calls
 * createFragment when it rebuilds its screens from its own back stack in restoreFragments and on
 * each move in switchToOnboardingState. After the call it sets the options bundle as the
 * fragment's arguments and, when asked, reads the fragment's enter and exit animations. The
 * factory keeps no state, so each call builds a new instance and the same state can be requested
 * any number of times.
 */
package uk.co.alviro.creditcard.feature_acquisition.base

import app.onboarding.landing.ApplyForBipLandingFragment
import app.onboarding2.TechnicalDifficultiesFragment
import app.torvavo.SignAgreementFragment
import app.torvavo.SignDocumentsFragment
import eligibilityinfo.EligibilityInformationFragment
import onboarding.BipLandingFragment
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.feature_acquisition.ui.activate_with_google_wallet.ActivateWithGoogleWalletFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.activation_checklist.ActivationChecklistFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.AmlOtpFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number.OtpVerificationFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AMLGetPennyDropAccountFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.aml_penny_drop.AmlPennyDropFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.application_accepted.ApplicationAcceptedFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedComplexFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.ApplicationDeclinedSimpleFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.application_declined.BuildBetterCreditFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.ApplyForCreditFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedDocsRequiredFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingDeclinedFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingSuccessFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.boarding.BoardingTCsFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode.CreatePasscodeFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted.EligibilityAcceptedFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_declined.EligibilityDeclinedFragment2
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_requirements.EligibilityRequirementsFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_technical_issue.EligibilityTechnicalIssueFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.enter_application_code.EnterApplicationCodeFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCheckFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationCreditFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.PreApplicationTermsFragment
import uk.co.alviro.creditcard.feature_acquisition.ui.welcome.AcquisitionWelcomeFragment

/**
 * Has no fields and reaches the activity through an injected field, so keeping this mapping in
 * step with OrionState is its whole job.
 */
class OnboardingFragmentFactory {

    /**
     * Leaves arguments unset, so a caller that skips setArguments gets a fragment with no options
     * bundle.
     */
    fun createFragment(orionState: OrionState): BaseOnboardingFragment {
        // Because of the else branch, a state added without its own branch here still compiles and
        // silently shows the welcome screen; EMPTY_STATE, for example, has no branch and would
        // produce AcquisitionWelcomeFragment. ACCOUNT_SUMMARY and SHOW_EVENT_LOGS have no branch
        // either, but switchToOnboardingState sends them to other activities before it calls this
        // method.
        return when (orionState) {
            OrionState.WELCOME -> AcquisitionWelcomeFragment()
            OrionState.APPLICATION -> ApplyForCreditFragment()
            // This branch and ELIGIBILITY_ACCEPTED build the same class and differ only in the
            // constructor argument: true here, false there.
            OrionState.ELIGIBILITY_DOWNSELL -> EligibilityAcceptedFragment(true)
            OrionState.ENTER_APPLICATION_CODE -> EnterApplicationCodeFragment()
            OrionState.PRE_APPLICATION_TERMS -> PreApplicationTermsFragment()
            OrionState.ELIGIBILITY_DECLINE -> EligibilityDeclinedFragment2()
            OrionState.ELIGIBILITY_ACCEPTED -> EligibilityAcceptedFragment(false)
            OrionState.ELIGIBILITY_DECLINE_EXISTING_CUSTOMER -> EligibilityDeclinedFragment()
            // This technical-issue state has its own class, separate from the fragment used for
            // ELIGIBILITY_WAIT_FOR_EMAIL below.
            OrionState.ELIGIBILITY_TECHNICAL_ISSUE -> EligibilityTechnicalIssueFragment()
            OrionState.DECLINED -> ApplicationDeclinedSimpleFragment()
            OrionState.DECLINED_COMPLEX -> ApplicationDeclinedComplexFragment()
            OrionState.BOARDINGTCS -> BoardingTCsFragment()
            OrionState.BOARDING_DECLINED -> BoardingDeclinedFragment()
            // Both terms-and-conditions states build their fragments from a package outside
            // feature_acquisition.
            OrionState.TERMS_AND_CONDITIONS_ONE -> SignAgreementFragment()
            OrionState.TERMS_AND_CONDITIONS_TWO -> SignDocumentsFragment()
            OrionState.ACCEPTED -> ApplicationAcceptedFragment()
            OrionState.ACTIVATE_WITH_GPAY -> ActivateWithGoogleWalletFragment()
            OrionState.AML_GET_ACCOUNT_DETAILS -> AMLGetPennyDropAccountFragment()
            OrionState.AML_ENTER_TRANSACTION_CODE -> AmlPennyDropFragment()
            // Verifying and requesting the code use two different fragment classes from the same
            // package.
            OrionState.AML_VERIFY_OTP -> OtpVerificationFragment()
            OrionState.AML_REQUEST_OTP -> AmlOtpFragment()
            OrionState.CREATE_PASSCODE -> CreatePasscodeFragment()
            OrionState.PRE_APPLICATION_CHECK -> PreApplicationCheckFragment()
            OrionState.PRE_APPLICATION_CREDIT -> PreApplicationCreditFragment()
            OrionState.ACTIVATION_CHECKLIST -> ActivationChecklistFragment()

            // HELP_CREDIT is the only state that reaches BuildBetterCreditFragment, although that
            // class sits in the application_declined package.
            OrionState.HELP_CREDIT -> BuildBetterCreditFragment()
            OrionState.BOARDING_DECLINED_DOC_REQUIRED -> BoardingDeclinedDocsRequiredFragment()
            OrionState.PRODUCT_SUMMARY -> BipLandingFragment()
            OrionState.ELIGIBILITY_INTRO -> ApplyForBipLandingFragment()
            OrionState.ELIGIBILITY_REQUIREMENTS -> EligibilityRequirementsFragment()
            // ELIGIBILITY_WAIT_FOR_EMAIL is the only state that builds
            // TechnicalDifficultiesFragment.
            OrionState.ELIGIBILITY_WAIT_FOR_EMAIL -> TechnicalDifficultiesFragment()
            OrionState.ELIGIBILITY_INFORMATION -> EligibilityInformationFragment()
            // BOARDING_SUCCESS_UAT_TEMP is the only state that builds BoardingSuccessFragment;
            // without this branch it would fall through to the welcome screen.
            OrionState.BOARDING_SUCCESS_UAT_TEMP -> BoardingSuccessFragment()
            else -> {
                // Any other state falls back to the welcome screen
                AcquisitionWelcomeFragment()
            }
        }
    }

}
