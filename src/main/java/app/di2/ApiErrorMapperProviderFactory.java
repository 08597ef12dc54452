/*
 * Supplies the ApiErrorMapper returned by AppModule.provideDefaultConfigStore. That method takes
 * no arguments, so the module is the only state this factory holds.
 */
package app.di2;

import app.account.ApiErrorMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiErrorMapperProviderFactory implements Factory<ApiErrorMapper> {
    private final AppModule module;

    public ApiErrorMapperProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ApiErrorMapperProviderFactory create(AppModule module) {
        return new ApiErrorMapperProviderFactory(module);
    }

    public static ApiErrorMapper provideProxy(AppModule instance) {
        // If provideDefaultConfigStore returns null, this fails with a NullPointerException rather
        // than handing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultConfigStore());
    }

    @Override
    public ApiErrorMapper get() {
        return provideProxy(module);
    }
}
