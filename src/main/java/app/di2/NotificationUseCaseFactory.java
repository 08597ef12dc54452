/*
 * Builds GetInboxAttachmentUseCase by giving an InboxRepository to
 * UseCaseModule.provideGetInboxAttachmentUseCase. get() pulls the repository from its provider
 * each time it is called.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import inbox.GetInboxAttachmentUseCase;

public final class NotificationUseCaseFactory implements Factory<GetInboxAttachmentUseCase> {
    private final UseCaseModule module;

    /**
     * Held unresolved until get(), so creating this factory does not require the repository to
     * exist yet.
     */
    private final Provider<InboxRepository> repoProvider;

    public NotificationUseCaseFactory(UseCaseModule module, Provider<InboxRepository> repoProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
    }

    public static NotificationUseCaseFactory create(UseCaseModule module, Provider<InboxRepository> repoProvider){
        return new NotificationUseCaseFactory(module, repoProvider);
    }

    public static GetInboxAttachmentUseCase provide(UseCaseModule module, InboxRepository inboxRepository){
        // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideGetInboxAttachmentUseCase(inboxRepository));
    }

    @Override
    public GetInboxAttachmentUseCase get() {
        return provide(module, repoProvider.get());
    }
}
