/*
 * Dagger factory for GetStatementsDeliveryPreference: get() obtains a
 * StatementPreferenceRepository from its provider and passes it with UseCaseModule to
 * provideGetStatementsDeliveryPreference through the static proxy.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import preference.GetStatementsDeliveryPreference;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository;

public final class FinancialUseCaseFactory implements Factory<GetStatementsDeliveryPreference> {
  private final UseCaseModule module;

  /**
   * A provider rather than an instance, so the repository is requested only when get() runs, and
   * again on each call.
   */
  private final Provider<StatementPreferenceRepository> statementPreferenceRepositoryProvider;

  public FinancialUseCaseFactory(UseCaseModule module,
                                 Provider<StatementPreferenceRepository> statementPreferenceRepositoryProvider) {
    this.module = module;
    this.statementPreferenceRepositoryProvider = statementPreferenceRepositoryProvider;
  }

  @Override
  public GetStatementsDeliveryPreference get() {
    return proxyProvideFinancialUseCase(module, statementPreferenceRepositoryProvider.get());
  }

  /**
   * Wraps the constructor; the provider is not called during creation.
   */
  public static FinancialUseCaseFactory create(
      UseCaseModule module,
      Provider<StatementPreferenceRepository> statementPreferenceRepositoryProvider) {
    return new FinancialUseCaseFactory(module, statementPreferenceRepositoryProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers of get() never see null.
   */
  public static GetStatementsDeliveryPreference proxyProvideFinancialUseCase(
      UseCaseModule instance, StatementPreferenceRepository statementPreferenceRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetStatementsDeliveryPreference(statementPreferenceRepository));
  }
}
