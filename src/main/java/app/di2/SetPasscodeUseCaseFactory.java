/*
 * Dagger factory: get() pulls an ApplicantRepository from its provider and hands it with the
 * module to the static proxy, which calls provideSetPasscodeUseCase and rejects a null result with
 * NullPointerException.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository;
import uk.co.alviro.creditcard.feature_acquisition.usecase.SetPasscodeUseCase;

/**
 * Supplies SetPasscodeUseCase from an ApplicantRepository, the same input type that
 * PartialApplicantUseCaseFactory uses.
 */
public final class SetPasscodeUseCaseFactory implements Factory<SetPasscodeUseCase> {
  private final UseCaseModule module;

  /**
   * Asked for a repository on every get(); no instance is kept here.
   */
  private final Provider<ApplicantRepository> repoProvider;

  public SetPasscodeUseCaseFactory(UseCaseModule module,
                                   Provider<ApplicantRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public SetPasscodeUseCase get() {
    return proxyProvideSetPasscodeUseCase(module, repoProvider.get());
  }

  /**
   * Stores both arguments without calling the provider.
   */
  public static SetPasscodeUseCaseFactory create(UseCaseModule module,
                                                 Provider<ApplicantRepository> repoProvider) {
    return new SetPasscodeUseCaseFactory(module, repoProvider);
  }

  /**
   * Callable directly with a repository, skipping the provider.
   */
  public static SetPasscodeUseCase proxyProvideSetPasscodeUseCase(UseCaseModule instance, ApplicantRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetPasscodeUseCase(repo));
  }
}
