/*
 * Supplies a GetPushIdUseCase by handing the current PreferencesStore from its provider to
 * UseCaseModule.provideGetPushIdUseCase; get() goes through the static provideAccountRepo, which
 * can also be called directly with a PreferencesStore already at hand.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import push.GetPushIdUseCase;
import uk.co.alviro.creditcard.core.repo.PreferencesStore;

public final class AccountRepoFactory implements Factory<GetPushIdUseCase> {
  private final UseCaseModule module;

  private final Provider<PreferencesStore> preferencesStore;

  public AccountRepoFactory(UseCaseModule module, Provider<PreferencesStore> preferencesStore) {
    this.module = module;
    this.preferencesStore = preferencesStore;
  }

  @Override
  public GetPushIdUseCase get() {
    return provideAccountRepo(module, preferencesStore.get());
  }

  public static AccountRepoFactory create(UseCaseModule module,
      Provider<PreferencesStore> preferencesStore) {
    return new AccountRepoFactory(module, preferencesStore);
  }

  public static GetPushIdUseCase provideAccountRepo(UseCaseModule instance,
      PreferencesStore preferencesStore) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPushIdUseCase(preferencesStore));
  }
}
