/*
 * Puts the given SetApplicantFlagUseCase straight into the fragment's cacheAutoCLIUseCase field,
 * with no null check and no other work.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms;

import uk.co.alviro.creditcard.feature_acquisition.usecase.SetApplicantFlagUseCase;

public final class PreApplicationCreditFragmentMembersInjector {
  public static void injectCacheAutoCliUseCase(PreApplicationCreditFragment instance,
      SetApplicantFlagUseCase cacheAutoCliUseCase) {
    instance.cacheAutoCLIUseCase = cacheAutoCliUseCase;
  }
}
