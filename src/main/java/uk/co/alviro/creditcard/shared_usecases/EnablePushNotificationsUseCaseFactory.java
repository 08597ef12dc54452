/*
 * Dagger factory that builds an EnablePushNotificationsUseCase from an AccountRepository and a
 * PushMessageHandler. create stores the two Providers, and each get() resolves both and passes
 * them to newInstance, which invokes the constructor.
 */
package uk.co.alviro.creditcard.shared_usecases;

import app.account.PushMessageHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

public final class EnablePushNotificationsUseCaseFactory implements Factory<EnablePushNotificationsUseCase> {
  private final Provider<AccountRepository> repository;

  private final Provider<PushMessageHandler> pushService;

  public EnablePushNotificationsUseCaseFactory(Provider<AccountRepository> repository,
      Provider<PushMessageHandler> pushService) {
    this.repository = repository;
    this.pushService = pushService;
  }

  @Override
  public EnablePushNotificationsUseCase get() {
    // Providers are resolved in argument order, repository first. The result is a new use case on
    // every call, whatever scope the Providers have.
    return newInstance(repository.get(), pushService.get());
  }

  public static EnablePushNotificationsUseCaseFactory create(
      Provider<AccountRepository> repository, Provider<PushMessageHandler> pushService) {
    return new EnablePushNotificationsUseCaseFactory(repository, pushService);
  }

  public static EnablePushNotificationsUseCase newInstance(AccountRepository repository,
      PushMessageHandler pushService) {
    return new EnablePushNotificationsUseCase(repository, pushService);
  }
}
