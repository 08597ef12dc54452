/*
 * Supplies the ErrorCallback returned by AppModule.provideDefaultInAppLogger. That method has no
 * parameters, so the factory keeps only the module.
 */
package app.di2;

import app.account.ErrorCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorCallbackProviderFactory implements Factory<ErrorCallback> {
    private final AppModule module;

    public ErrorCallbackProviderFactory(AppModule module) {
        this.module = module;
    }

    public static ErrorCallbackProviderFactory create(AppModule module) {
        return new ErrorCallbackProviderFactory(module);
    }

    public static ErrorCallback provideProxy(AppModule instance) {
        // If provideDefaultInAppLogger yields null, this throws a NullPointerException instead of
        // passing null on.
        return Preconditions.checkNotNullFromProvides(instance.provideDefaultInAppLogger());
    }

    @Override
    public ErrorCallback get() {
        return provideProxy(module);
    }
}
