/*
 * Supplies the ResponseMapper returned by AppModule.provideDefaultAnalyticsSink. That method has
 * no parameters, so the factory stores only the module.
 */
package app.di2;

import app.mapper.ResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResponseMapperProviderFactory implements Factory<ResponseMapper> {
    private final AppModule module;

    public ResponseMapperProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ResponseMapperProviderFactory create(AppModule module) {
        return new ResponseMapperProviderFactory(module);
    }

    public static ResponseMapper provideProxy(AppModule instance) {
        // If provideDefaultAnalyticsSink returns null, this throws a NullPointerException instead
        // of passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultAnalyticsSink());
    }

    @Override
    public ResponseMapper get() {
        return provideProxy(module);
    }
}
