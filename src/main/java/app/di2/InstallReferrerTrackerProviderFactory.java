/*
 * Builds the InstallReferrerTracker through AppModule.provideInstallReferrerHandler. That method
 * needs an ApplicantLocalStore, an ErrorReporting and an InstallReferrerClient, each drawn from
 * its own provider when get() runs. The client provider has the type that
 * InstallReferrerClientProviderFactory supplies. create and the constructor only record the module
 * and providers, and provideProxy performs the module call with ready-made arguments.
 */
package app.di2;

import reporting.ErrorReporting;
import javax.inject.Provider;
import com.android.installreferrer.api.InstallReferrerClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import installreferrer.InstallReferrerTracker;
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore;

public final class InstallReferrerTrackerProviderFactory implements Factory<InstallReferrerTracker> {
    /**
     * Holds the module that owns provideInstallReferrerHandler.
     */
    private final AppModule module;

    /**
     * Supplies the ApplicantLocalStore passed as the first argument.
     */
    private final Provider<ApplicantLocalStore> localRepositoryProvider;

    /**
     * Supplies the ErrorReporting passed as the second argument, named mapper in provideProxy.
     */
    private final Provider<ErrorReporting> mapperProvider;

    /**
     * Supplies the InstallReferrerClient passed as the third argument.
     */
    private final Provider<InstallReferrerClient> installReferrerClientProvider;

    public InstallReferrerTrackerProviderFactory(AppModule module, Provider<ApplicantLocalStore> localRepositoryProvider,
                             Provider<ErrorReporting> mapperProvider,
                             Provider<InstallReferrerClient> installReferrerClientProvider) {
        this.module = module;
        this.localRepositoryProvider = localRepositoryProvider;
        this.mapperProvider = mapperProvider;
        this.installReferrerClientProvider = installReferrerClientProvider;
    }

    public static InstallReferrerTrackerProviderFactory create(AppModule module,
                                           Provider<ApplicantLocalStore> localRepositoryProvider,
                                           Provider<ErrorReporting> mapperProvider,
                                           Provider<InstallReferrerClient> installReferrerClientProvider) {
        return new InstallReferrerTrackerProviderFactory(module, localRepositoryProvider, mapperProvider, installReferrerClientProvider);
    }

    public static InstallReferrerTracker provideProxy(AppModule instance,
                                                      ApplicantLocalStore localRepository,
                                                      ErrorReporting mapper,
                                                      InstallReferrerClient client) {
        // The three argument types are all different, so a wrong order fails to compile. A null
        // result raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideInstallReferrerHandler(localRepository, mapper, client));
    }

    @Override
    public InstallReferrerTracker get() {
        // Providers are called left to right before the module. An exception from one skips the
        // rest and the module call. Each call repeats all three lookups.
        return provideProxy(module, localRepositoryProvider.get(), mapperProvider.get(),
                installReferrerClientProvider.get());
    }
}
