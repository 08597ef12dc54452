/*
 * Provides EventLogger by passing a SecureStorage to AppModule.provideSecureSessionStore. get()
 * takes the storage from daoProvider and hands it to the static provide.
 */
package app.di2;

import app.eventlog.EventLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorage;

public final class LocalStoreFactory implements Factory<EventLogger> {
    private final AppModule module;

    private final Provider<SecureStorage> daoProvider;

    public LocalStoreFactory(AppModule module, Provider<SecureStorage> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    public static LocalStoreFactory create(AppModule module, Provider<SecureStorage> daoProvider){
        return new LocalStoreFactory(module, daoProvider);
    }

    public static EventLogger provide(AppModule module, SecureStorage store){
        // The module method's EventLogger result is checked by checkNotNullFromProvides, which
        // throws a NullPointerException on null.
        return Preconditions.checkNotNullFromProvides(module.provideSecureSessionStore(store));
    }

    @Override
    public EventLogger get() {
        return provide(module, daoProvider.get());
    }
}
