/*
 * Supplies InboxMessagesUseCase built over an InboxRepository; InboxUseCaseFactory takes the same
 * repository type to build InboxReadRepository. get() resolves the repository and passes it to the
 * static provideInstance.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import uk.co.alviro.creditcard.feature_inbox.InboxMessagesUseCase;

public final class InboxRepoUseCaseFactory implements Factory<InboxMessagesUseCase> {
  private final UseCaseModule module;

  private final Provider<InboxRepository> repoProvider;

  public InboxRepoUseCaseFactory(UseCaseModule module,
      Provider<InboxRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public InboxMessagesUseCase get() {
    return provideInstance(module, repoProvider.get());
  }

  public static InboxRepoUseCaseFactory create(UseCaseModule module,
      Provider<InboxRepository> repoProvider) {
    return new InboxRepoUseCaseFactory(module, repoProvider);
  }

  public static InboxMessagesUseCase provideInstance(UseCaseModule module,
      InboxRepository inbox) {
    // Nothing is cached, so each get() calls provideInboxMessagesUseCase again. A null from it
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideInboxMessagesUseCase(inbox));
  }
}
