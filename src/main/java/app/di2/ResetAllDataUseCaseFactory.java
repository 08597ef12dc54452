/*
 * Dagger factory for ResetAllDataUseCase. Its get() takes the AppState from its provider and
 * passes it to the UseCaseModule's provideResetAllDataUseCase. A null use case from the module
 * raises an exception instead of being returned. Apart from the module and the provider, nothing
 * is stored between calls.
 */
package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase;
import uk.co.alviro.creditcard.model.AppState;

@SuppressWarnings("all")
public final class ResetAllDataUseCaseFactory implements Factory<ResetAllDataUseCase> {
    private final UseCaseModule module;

    private final Provider<AppState> appStateProvider;

    public ResetAllDataUseCaseFactory(UseCaseModule module, Provider<AppState> appStateProvider) {
        this.module = module;
        this.appStateProvider = appStateProvider;
    }

    public static ResetAllDataUseCaseFactory create(UseCaseModule module,
            Provider<AppState> appStateProvider) {
        return new ResetAllDataUseCaseFactory(module, appStateProvider);
    }

    @Override
    public ResetAllDataUseCase get() {
        // The AppState is fetched anew from the provider on each get().
        return newInstance(module, appStateProvider.get());
    }

    /**
     * The caller supplies the AppState directly.
     */
    public static ResetAllDataUseCase newInstance(UseCaseModule module,
            AppState appState) {
        return Preconditions.checkNotNullFromProvides(module.provideResetAllDataUseCase(appState));
    }
}
