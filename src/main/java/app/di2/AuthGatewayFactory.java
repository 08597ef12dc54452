/*
 * Provides ErrorReporting from AppModule.provideErrorReporting, which takes no arguments, so the
 * factory holds only the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import reporting.ErrorReporting;

public final class AuthGatewayFactory implements Factory<ErrorReporting> {
    private final AppModule module;

    public AuthGatewayFactory(AppModule module) {
        this.module = module;
    }

    public static AuthGatewayFactory create(AppModule module){
        return new AuthGatewayFactory(module);
    }

    public static ErrorReporting provide(AppModule module){
        // checkNotNullFromProvides turns a null from the module into a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideErrorReporting());
    }

    @Override
    public ErrorReporting get() {
        return provide(module);
    }
}
