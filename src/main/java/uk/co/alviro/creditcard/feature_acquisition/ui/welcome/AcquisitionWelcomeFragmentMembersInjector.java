/*
 * Assigns injected dependencies directly into AcquisitionWelcomeFragment fields, one static method
 * per field. Each method works on its own, with no required order, no null checks and no other
 * side effect.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.welcome;

import app.entitlements.PermissionsProvider;

import app.ui.adapters.BuildConfigInfoProvider;

import app.viewmodel.AppState2;

import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class AcquisitionWelcomeFragmentMembersInjector {
  /**
   * Only possible because the field is visible from this package.
   */
  public static void injectAppState(AcquisitionWelcomeFragment instance, AppState2 appState) {
    instance.appState = appState;
  }

  public static void injectBuildConfigInfoProvider(AcquisitionWelcomeFragment instance,
      BuildConfigInfoProvider buildConfigInfoProvider) {
    instance.buildConfigInfoProvider = buildConfigInfoProvider;
  }

  /**
   * The ApplicantLocalStore is kept in the fragment under the field name database.
   */
  public static void injectDatabase(AcquisitionWelcomeFragment instance,
      ApplicantLocalStore database) {
    instance.database = database;
  }

  public static void injectPermissionsProvider(AcquisitionWelcomeFragment instance,
      PermissionsProvider permissionsProvider) {
    instance.permissionsProvider = permissionsProvider;
  }
}
