/*
 * Fills the two use-case fields of an ApplicationDeclinedSimpleFragment by direct assignment, one
 * static method per field. The fields therefore cannot be private, and neither method rejects a
 * null value.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.application_declined;

import uk.co.alviro.creditcard.feature_acquisition.usecase.GetApplicantReferenceUseCase;
import uk.co.alviro.creditcard.feature_acquisition.usecase.LogoutUseCase;

public final class ApplicationDeclinedSimpleFragmentInjector {
  public static void injectApplicationReferenceUseCase(ApplicationDeclinedSimpleFragment instance,
      GetApplicantReferenceUseCase applicationReferenceUseCase) {
    instance.getApplicationReferenceUseCase = applicationReferenceUseCase;
  }

  public static void injectLogoutOrionUseCase(ApplicationDeclinedSimpleFragment instance,
      LogoutUseCase logoutOrionUseCase) {
    instance.logoutOrionUseCase = logoutOrionUseCase;
  }
}
