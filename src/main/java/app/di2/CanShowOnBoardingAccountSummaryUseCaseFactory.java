/*
 * Dagger factory for CanShowOnBoardingAccountSummaryUseCase. Each get() pulls a
 * FeatureFlagResolver and a StatusRepository from its providers and passes them to the
 * UseCaseModule's provide method. A null result is rejected with an exception. The static create
 * and newInstance let components build the factory or call the module directly.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.garderio.FeatureFlagResolver;

import javax.inject.Provider;

import uk.co.alviro.creditcard.repo.StatusRepository;
import uk.co.alviro.creditcard.usecase.account_summary.CanShowOnBoardingAccountSummaryUseCase;

@SuppressWarnings("all")
public final class CanShowOnBoardingAccountSummaryUseCaseFactory implements Factory<CanShowOnBoardingAccountSummaryUseCase> {
    private final UseCaseModule module;

    /**
     * Despite its name, this provider supplies the FeatureFlagResolver that becomes the module
     * method's first argument.
     */
    private final Provider<FeatureFlagResolver> accountSummaryProvider;

    private final Provider<StatusRepository> repoProvider;

    public CanShowOnBoardingAccountSummaryUseCaseFactory(UseCaseModule module,
            Provider<FeatureFlagResolver> accountSummaryProvider,
            Provider<StatusRepository> repoProvider) {
        this.module = module;
        this.accountSummaryProvider = accountSummaryProvider;
        this.repoProvider = repoProvider;
    }

    @Override
    public CanShowOnBoardingAccountSummaryUseCase get() {
        // Both providers are resolved on every call, so any reuse of instances comes from the
        // providers themselves.
        return newInstance(module, accountSummaryProvider.get(), repoProvider.get());
    }

    public static CanShowOnBoardingAccountSummaryUseCaseFactory create(UseCaseModule module,
            Provider<FeatureFlagResolver> accountSummaryProvider,
            Provider<StatusRepository> repoProvider) {
        return new CanShowOnBoardingAccountSummaryUseCaseFactory(module, accountSummaryProvider, repoProvider);
    }

    public static CanShowOnBoardingAccountSummaryUseCase newInstance(UseCaseModule module,
            FeatureFlagResolver accountSummary, StatusRepository repo) {
        return Preconditions.checkNotNullFromProvides(module.provideCanShowOnBoardingAccountSummaryUseCase(accountSummary, repo));
    }
}
