/*
 * Supplies InboxReadRepository, which the module builds from an InboxRepository. get() pulls the
 * repository from its provider and delegates to the static provideInstance, so the same wiring
 * works with or without a factory instance.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import uk.co.alviro.creditcard.feature_inbox.InboxReadRepository;

public final class InboxUseCaseFactory implements Factory<InboxReadRepository> {
  private final UseCaseModule module;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  public InboxUseCaseFactory(UseCaseModule module, Provider<InboxRepository> inboxRepositoryProvider) {
    this.module = module;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  public static InboxUseCaseFactory create(UseCaseModule module,
      Provider<InboxRepository> inboxRepositoryProvider) {
    return new InboxUseCaseFactory(module, inboxRepositoryProvider);
  }

  @Override
  public InboxReadRepository get() {
    // No instance is stored; every get() resolves the repository again and calls
    // provideInboxReadRepository anew.
    return provideInstance(module, inboxRepositoryProvider.get());
  }

  public static InboxReadRepository provideInstance(UseCaseModule module,
      InboxRepository inboxReadImp) {
    // A null result from the module throws.
    return Preconditions.checkNotNullFromProvides(module.provideInboxReadRepository(inboxReadImp));
  }
}
