/*
 * Writes the given ToggleFlagUseCase into EligibilityAcceptedFragment's passcodeSetUseCase field,
 * replacing any earlier value, with no null check.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.eligibility_accepted;

import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;

public final class EligibilityAcceptedMembersInjector {
  public static void injectUseCase(EligibilityAcceptedFragment instance, ToggleFlagUseCase useCase) {
    instance.passcodeSetUseCase = useCase;
  }
}
