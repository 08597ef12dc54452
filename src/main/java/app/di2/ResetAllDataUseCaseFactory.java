package app.di2;

import di.UseCaseModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase;
import uk.co.alviro.creditcard.model.AppState;

@SuppressWarnings("all")
public final class ResetAllDataUseCaseFactory implements Factory<ResetAllDataUseCase> {
    /**
     * Static only: the caller supplies the AppState, and there is no instance get().
     */
    public static ResetAllDataUseCase newInstance(UseCaseModule module,
            AppState appState) {
        return Preconditions.checkNotNullFromProvides(module.provideResetAllDataUseCase(appState));
    }
}
