package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import uk.co.alviro.creditcard.feature_inbox.InboxReadRepository;

public final class InboxUseCaseFactory implements Factory<InboxReadRepository> {
  public static InboxReadRepository provideInstance(UseCaseModule module,
      InboxRepository inboxReadImp) {
    // Here the caller passes the InboxRepository directly, with no provider involved. A null
    // result from the module throws.
    return Preconditions.checkNotNullFromProvides(module.provideInboxReadRepository(inboxReadImp));
  }
}
