/*
 * Assigns the given ToggleFlagUseCase straight into the fragment's passcodeSetUseCase field, so
 * that field must stay visible within this package for this to compile.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.create_passcode;

import uk.co.alviro.creditcard.feature_acquisition.usecase.ToggleFlagUseCase;

public final class CreatePasscodeMembersInjector {
  public static void injectUseCase(CreatePasscodeFragment instance, ToggleFlagUseCase useCase) {
    instance.passcodeSetUseCase = useCase;
  }
}
