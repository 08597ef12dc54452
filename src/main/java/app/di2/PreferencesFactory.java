/*
 * Supplies PublicFileWriter by giving an Android Context to AppModule.provideExternalStorage. The
 * Context comes from contextProvider each time get() runs.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.data.local.PublicFileWriter;

public final class PreferencesFactory implements Factory<PublicFileWriter> {
    private final AppModule module;

    /**
     * Resolved only inside get(), so the Context need not be available when the factory is built.
     */
    private final Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider){
        return new PreferencesFactory(module, contextProvider);
    }

    public static PublicFileWriter provide(AppModule module, Context context){
        // If provideExternalStorage returns null, checkNotNullFromProvides throws a
        // NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(module.provideExternalStorage(context));
    }

    @Override
    public PublicFileWriter get() {
        return provide(module, contextProvider.get());
    }
}
