/*
 * Supplies VerifyPendingAuthorisationTransactionUseCase objects by passing the AccountRepository
 * from the held provider straight to the use case's constructor. Each get() call asks the provider
 * again and builds a new use case.
 */
package app.account2;

import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Builds VerifyPendingAuthorisationTransactionUseCase by its constructor, with no module involved.
 */
public final class RepoTargetFactory implements Factory<VerifyPendingAuthorisationTransactionUseCase> {
    private final Provider<AccountRepository> repoProvider;

    public RepoTargetFactory(Provider<AccountRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static RepoTargetFactory create(Provider<AccountRepository> repoProvider) {
        return new RepoTargetFactory(repoProvider);
    }

    /**
     * Lets callers that already hold a repository build the use case without going through a
     * provider.
     */
    public static VerifyPendingAuthorisationTransactionUseCase newInstance(AccountRepository repo) {
        return new VerifyPendingAuthorisationTransactionUseCase(repo);
    }

    @Override
    public VerifyPendingAuthorisationTransactionUseCase get() {
        // The provider is only read here, not in the constructor, so the repository is fetched
        // when a use case is requested.
        return newInstance(repoProvider.get());
    }
}
