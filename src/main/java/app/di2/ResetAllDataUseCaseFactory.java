package app.di2;

import dagger.internal.d_2;
import dagger.internal.g_2;

import uk.co.alviro.creditcard.core.ui.usecases.ResetAllDataUseCase;
import uk.co.alviro.creditcard.model.AppState;

@SuppressWarnings("all")
public final class ResetAllDataUseCaseFactory implements d_2<ResetAllDataUseCase> {
    /**
     * Static only: the caller supplies the AppState, and there is no instance get().
     */
    public static ResetAllDataUseCase newInstance(UseCaseModule module,
            AppState appState) {
        return g_2.e(module.provideResetAllDataUseCase(appState));
    }
}
