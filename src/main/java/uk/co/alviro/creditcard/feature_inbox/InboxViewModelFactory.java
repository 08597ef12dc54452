/*
 * Is a Dagger factory that builds a new InboxViewModel on each get() call. It takes an
 * InboxMessagesUseCase from its provider for the constructor, then hands an ErrorCallback to
 * BaseWidgetInjector.injectNavigator on the finished instance.
 */
package uk.co.alviro.creditcard.feature_inbox;

import dagger.internal.Factory;

import app.account.ErrorCallback;
import javax.inject.Provider;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;

public final class InboxViewModelFactory implements Factory<InboxViewModel> {
  private final Provider<InboxMessagesUseCase> inboxRepositoryProvider;

  private final Provider<ErrorCallback> baseDependencyProvider;

  public InboxViewModelFactory(Provider<InboxMessagesUseCase> inboxRepositoryProvider,
      Provider<ErrorCallback> baseDependencyProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.baseDependencyProvider = baseDependencyProvider;
  }

  public static InboxViewModelFactory create(
      Provider<InboxMessagesUseCase> inboxRepositoryProvider,
      Provider<ErrorCallback> baseDependencyProvider) {
    return new InboxViewModelFactory(inboxRepositoryProvider, baseDependencyProvider);
  }

  /**
   * Builds the view model from a use case that is already made, and does not hand over any
   * ErrorCallback.
   */
  public static InboxViewModel newInstance(InboxMessagesUseCase inboxUseCase) {
    return new InboxViewModel(inboxUseCase);
  }

  @Override
  public InboxViewModel get() {
    InboxViewModel instance = newInstance(inboxRepositoryProvider.get());
    // The ErrorCallback reaches the instance only after its constructor has run.
    BaseWidgetInjector.injectNavigator(instance, baseDependencyProvider.get());
    return instance;
  }
}
