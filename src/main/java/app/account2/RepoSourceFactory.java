package app.account2;

import dagger.internal.Factory;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Builds AccountDetailsUseCase by its constructor, with no module involved.
 */
public final class RepoSourceFactory implements Factory<AccountDetailsUseCase> {
    private final Provider<AccountRepository> repoProvider;

    public RepoSourceFactory(Provider<AccountRepository> repoProvider) {
        this.repoProvider = repoProvider;
    }

    public static RepoSourceFactory create(Provider<AccountRepository> repoProvider) {
        return new RepoSourceFactory(repoProvider);
    }

    /**
     * Lets callers that already hold a repository skip the provider.
     */
    public static AccountDetailsUseCase newInstance(AccountRepository repo) {
        return new AccountDetailsUseCase(repo);
    }

    @Override
    public AccountDetailsUseCase get() {
        return newInstance(repoProvider.get());
    }
}
