/*
 * Lets an injector fill in an ApplicationDeclinedComplexFragment after it exists. Each static
 * method assigns one use case straight to a field of the given instance, so those fields need at
 * least package access, and a null argument is stored without any check.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_declined;

import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;

public final class ApplicationDeclinedComplexFragmentInjector {
  public static void injectApplicationReferenceUseCase(ApplicationDeclinedComplexFragment instance,
      GetApplicantReferenceUseCase applicationReferenceUseCase) {
    instance.getApplicationReferenceUseCase = applicationReferenceUseCase;
  }

  public static void injectLogoutOrionUseCase(ApplicationDeclinedComplexFragment instance,
      LogoutUseCase logoutOrionUseCase) {
    instance.logoutOrionUseCase = logoutOrionUseCase;
  }
}
