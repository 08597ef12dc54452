/*
 * Supplies an InstallReferrerClient by passing an Android Context from its provider to
 * AppModule.provideInstallReferrerClient. create builds the factory, and provideProxy runs the
 * module call with a Context the caller already has.
 */
package app.di2;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallReferrerClientProviderFactory implements Factory<InstallReferrerClient> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public InstallReferrerClientProviderFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static InstallReferrerClientProviderFactory create(AppModule module, Provider<Context> contextProvider) {
        return new InstallReferrerClientProviderFactory(module, contextProvider);
    }

    public static InstallReferrerClient provideProxy(AppModule instance, Context context) {
        // A null client from the module triggers a NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerClient(context));
    }

    @Override
    public InstallReferrerClient get() {
        // No client is kept. Every call requests a Context and calls provideInstallReferrerClient
        // again.
        return provideProxy(module, contextProvider.get());
    }
}
