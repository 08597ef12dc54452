/*
 * Supplies GetPendingAuthorisationTransactionsUseCase objects by passing the AccountRepository
 * from the held provider straight to the use case's constructor. Each get() call asks the provider
 * again and builds a new use case.
 */
package app.account2;

import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Builds GetPendingAuthorisationTransactionsUseCase by its constructor, with no module involved.
 */
public final class RepoSourceFactory implements Factory<GetPendingAuthorisationTransactionsUseCase> {
    private final Provider<AccountRepository> repoProvider;

    public RepoSourceFactory(Provider<AccountRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static RepoSourceFactory create(Provider<AccountRepository> repoProvider) {
        return new RepoSourceFactory(repoProvider);
    }

    /**
     * Lets callers that already hold a repository build the use case without going through a
     * provider.
     */
    public static GetPendingAuthorisationTransactionsUseCase newInstance(AccountRepository repo) {
        return new GetPendingAuthorisationTransactionsUseCase(repo);
    }

    @Override
    public GetPendingAuthorisationTransactionsUseCase get() {
        // The provider is only read here, not in the constructor, so the repository is fetched
        // when a use case is requested.
        return newInstance(repoProvider.get());
    }
}
