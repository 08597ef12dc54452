/*
 * Supplies FingerprintSettingInteractor instances, each built around a
 * FingerprintSettingRepository fetched from the stored provider. Nothing is cached, so repeated
 * get calls return distinct interactors.
 */
package uk.co.alviro.creditcard.dashboard;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintSettingInteractor_Factory implements Factory<FingerprintSettingInteractor> {
  private final Provider<FingerprintSettingRepository> fingerprintSettingRepositoryProvider;

  public FingerprintSettingInteractor_Factory(
      Provider<FingerprintSettingRepository> fingerprintSettingRepositoryProvider) {
    this.fingerprintSettingRepositoryProvider = fingerprintSettingRepositoryProvider;
  }

  @Override
  public FingerprintSettingInteractor get() {
    // The repository is looked up on each call, so its lifetime follows the provider's scope
    // rather than this factory's.
    return new FingerprintSettingInteractor(fingerprintSettingRepositoryProvider.get());
  }

  public static FingerprintSettingInteractor_Factory create(
      Provider<FingerprintSettingRepository> fingerprintSettingRepositoryProvider) {
    return new FingerprintSettingInteractor_Factory(fingerprintSettingRepositoryProvider);
  }
}
