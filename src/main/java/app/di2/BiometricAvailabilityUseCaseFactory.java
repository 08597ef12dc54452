/*
 * Creates a BiometricAvailabilityUseCase through UseCaseModule from three inputs: the
 * PreferencesStore, an Android Context and a FingerprintHelper. get() reads all three providers
 * each time it runs and passes the values to the static provideSharedUseCase, which calls the
 * module and rejects a null result.
 */
package app.di2;

import di.UseCaseModule;
import android.content.Context;
import app.account.FingerprintHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;
import uk.co.alviro.creditcard.shared_usecases.BiometricAvailabilityUseCase;

public final class BiometricAvailabilityUseCaseFactory implements Factory<BiometricAvailabilityUseCase> {
  private final UseCaseModule module;

  private final Provider<PreferencesStore> preferencesStore;

  private final Provider<Context> context;

  private final Provider<FingerprintHelper> fingerprintHelper;

  public BiometricAvailabilityUseCaseFactory(UseCaseModule module, Provider<PreferencesStore> preferencesStore,
      Provider<Context> context, Provider<FingerprintHelper> fingerprintHelper) {
    this.module = module;
    this.preferencesStore = preferencesStore;
    this.context = context;
    this.fingerprintHelper = fingerprintHelper;
  }

  @Override
  public BiometricAvailabilityUseCase get() {
    // Values go in the order provideSharedUseCase takes them: preferences, context, helper; the
    // three types differ, so a wrong order fails to compile rather than passing the wrong object.
    return provideSharedUseCase(module, preferencesStore.get(), context.get(), fingerprintHelper.get());
  }

  public static BiometricAvailabilityUseCaseFactory create(UseCaseModule module,
      Provider<PreferencesStore> preferencesStore, Provider<Context> context,
      Provider<FingerprintHelper> fingerprintHelper) {
    return new BiometricAvailabilityUseCaseFactory(module, preferencesStore, context, fingerprintHelper);
  }

  public static BiometricAvailabilityUseCase provideSharedUseCase(UseCaseModule instance,
      PreferencesStore preferencesStore, Context context, FingerprintHelper fingerprintHelper) {
    // A null from provideBiometricAvailabilityUseCase raises NullPointerException here rather than
    // later in the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricAvailabilityUseCase(preferencesStore, context, fingerprintHelper));
  }
}
