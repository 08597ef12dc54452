/*
 * Builds DeviceInfoProvider through AppModule.provideDeviceBinder from four dependencies: an
 * AuthRepository, the concrete AppStateRepositoryImpl, an AppState2 and an Android Context. The
 * four providers are stored at construction and resolved only inside get(), which forwards them to
 * the static provide.
 */
package app.di2;

import android.content.Context;
import app.account.DeviceInfoProvider;
import app.viewmodel.AppState2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AppStateRepositoryImpl;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

public final class DeviceInfoProviderFactory implements Factory<DeviceInfoProvider> {
    private final AppModule module;

    private final Provider<AuthRepository> repoProvider;
    private final Provider<AppStateRepositoryImpl> cardRepoProvider;
    private final Provider<AppState2> inboxProvider;
    private final Provider<Context> contextProvider;

    public DeviceInfoProviderFactory(AppModule module, Provider<AuthRepository> repoProvider, Provider<AppStateRepositoryImpl> cardRepoProvider, Provider<AppState2> inboxProvider, Provider<Context> contextProvider) {
        this.module = module;
        this.repoProvider = repoProvider;
        this.cardRepoProvider = cardRepoProvider;
        this.inboxProvider = inboxProvider;
        this.contextProvider = contextProvider;
    }

    public static DeviceInfoProviderFactory create(AppModule module, Provider<AuthRepository> repoProvider, Provider<AppStateRepositoryImpl> cardRepoProvider, Provider<AppState2> inboxProvider, Provider<Context> contextProvider){
        return new DeviceInfoProviderFactory(module, repoProvider, cardRepoProvider, inboxProvider, contextProvider);
    }

    public static DeviceInfoProvider provide(AppModule module, AuthRepository authRepository, AppStateRepositoryImpl appStateRepository, AppState2 appState, Context context){
        // Arguments go to provideDeviceBinder positionally, in the same order as this method's
        // parameters. A null return makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceBinder(authRepository, appStateRepository, appState, context));
    }

    @Override
    public DeviceInfoProvider get() {
        // Providers are queried in argument order: auth repository, state repository, app state,
        // then context. An exception from one stops the rest and skips the module call.
        return provide(module, repoProvider.get(), cardRepoProvider.get(), inboxProvider.get(), contextProvider.get());
    }
}
