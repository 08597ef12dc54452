package uk.co.alviro.creditcard.shared_usecases;

import app.account.PushMessageHandler;

import dagger.internal.Factory;

import uk.co.alviro.creditcard.core.repo.AccountRepository;

/**
 * Builds EnablePushNotificationsUseCase from two dependencies and constructs a new use case on
 * every get().
 */
public final class EnablePushNotificationsUseCaseFactory implements Factory<EnablePushNotificationsUseCase> {
  private final uf.a_2<AccountRepository> repository;

  private final uf.a_2<PushMessageHandler> pushService;

  public EnablePushNotificationsUseCaseFactory(uf.a_2<AccountRepository> repository,
      uf.a_2<PushMessageHandler> pushService) {
    this.repository = repository;
    this.pushService = pushService;
  }

  @Override
  public EnablePushNotificationsUseCase get() {
    // Both dependencies are read here rather than in the constructor, so nothing is fetched until
    // an instance is requested.
    return newInstance(repository.get(), pushService.get());
  }

  public static EnablePushNotificationsUseCaseFactory create(
      uf.a_2<AccountRepository> repository, uf.a_2<PushMessageHandler> pushService) {
    return new EnablePushNotificationsUseCaseFactory(repository, pushService);
  }

  public static EnablePushNotificationsUseCase newInstance(AccountRepository repository,
      PushMessageHandler pushService) {
    return new EnablePushNotificationsUseCase(repository, pushService);
  }
}
