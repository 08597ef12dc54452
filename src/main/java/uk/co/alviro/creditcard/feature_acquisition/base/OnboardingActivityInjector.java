/*
 * Static setters that each write one dependency into a field of the given OnboardingActivity and
 * return nothing. They can be called in any order, and a repeat call overwrites the field.
 */
package uk.co.alviro.creditcard.feature_acquisition.base;

import installreferrer.InstallReferrerTracker;

import storage.ApplicationKeyStorage;

import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase;

public final class OnboardingActivityInjector {
  /**
   * Method names differ from the fields they set: setRouter fills acquisitionFragmentNavigator,
   * setCompletionHandler fills installReferrer and setStateMachine fills privateStore.
   */
  public static void setRouter(OnboardingActivity instance,
      OnboardingFragmentFactory acquisitionFragmentNavigator) {
    instance.acquisitionFragmentNavigator = acquisitionFragmentNavigator;
  }

  public static void setCompletionHandler(OnboardingActivity instance,
      InstallReferrerTracker installReferrer) {
    instance.installReferrer = installReferrer;
  }

  public static void setStateMachine(OnboardingActivity instance, ApplicationKeyStorage privateStore) {
    instance.privateStore = privateStore;
  }

  public static void setResetAllDataUseCase(OnboardingActivity instance,
      ResetAllDataUseCase resetAllDataUseCase) {
    instance.resetAllDataUseCase = resetAllDataUseCase;
  }
}
