/*
 * Builds SendOtpUseCase by delegating to UseCaseModule.provideSendOtpUseCase with an
 * AuthRepository from the held provider. The result is checked for null before it is returned.
 */
package app.di2;

import di.UseCaseModule;
import auth.SendOtpUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

public final class GatewayFactory implements Factory<SendOtpUseCase> {
    private final UseCaseModule module;

    private final Provider<AuthRepository> gatewayRepoProvider;

    public GatewayFactory(UseCaseModule module, Provider<AuthRepository> gatewayRepoProvider) {
        this.module = module;
        this.gatewayRepoProvider = gatewayRepoProvider;
    }

    public static GatewayFactory create(UseCaseModule module, Provider<AuthRepository> gatewayRepoProvider) {
        return new GatewayFactory(module, gatewayRepoProvider);
    }

    /**
     * Despite its name, this returns the module's SendOtpUseCase built from the given
     * AuthRepository.
     */
    public static SendOtpUseCase provideGateway(UseCaseModule instance, AuthRepository gatewayRepo) {
        // A null result from the module raises a NullPointerException here instead of being handed
        // to a caller.
        return Preconditions.checkNotNullFromProvides(instance.provideSendOtpUseCase(gatewayRepo));
    }

    @Override
    public SendOtpUseCase get() {
        // The repository is requested from the provider anew on every get() call.
        return provideGateway(module, gatewayRepoProvider.get());
    }
}
