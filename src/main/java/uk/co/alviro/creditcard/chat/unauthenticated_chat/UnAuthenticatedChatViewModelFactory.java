/*
 * Dagger factory for UnAuthenticatedChatViewModel that holds three providers. get builds the view
 * model from two of them through its constructor. It then passes the third provider's
 * ErrorCallback to BaseWidgetInjector.injectNavigator. Each call therefore yields a new instance
 * with all three dependencies in place.
 */
package uk.co.alviro.creditcard.chat.unauthenticated_chat;

import app.account.ErrorCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

import analytics.Analytics;

import uk.co.alviro.creditcard.core.ui.base.BaseWidgetInjector;
import uk.co.alviro.creditcard.core.utils.chat.ChatManager;

public final class UnAuthenticatedChatViewModelFactory implements
    Factory<UnAuthenticatedChatViewModel> {
  private final Provider<ChatManager> chatService;

  private final Provider<Analytics> chatRepository;

  private final Provider<ErrorCallback> resourceProvider;

  public UnAuthenticatedChatViewModelFactory(Provider<ChatManager> chatService,
      Provider<Analytics> chatRepository, Provider<ErrorCallback> resourceProvider) {
    this.chatService = chatService;
    this.chatRepository = chatRepository;
    this.resourceProvider = resourceProvider;
  }

  public static UnAuthenticatedChatViewModelFactory create(Provider<ChatManager> chatService,
      Provider<Analytics> chatRepository, Provider<ErrorCallback> resourceProvider) {
    return new UnAuthenticatedChatViewModelFactory(chatService, chatRepository, resourceProvider);
  }

  /**
   * Takes only the constructor arguments, so an instance made here lacks the ErrorCallback that
   * get adds afterwards.
   */
  public static UnAuthenticatedChatViewModel newInstance(ChatManager chatService,
      Analytics chatRepository) {
    return new UnAuthenticatedChatViewModel(chatService, chatRepository);
  }

  @Override
  public UnAuthenticatedChatViewModel get() {
    UnAuthenticatedChatViewModel instance = newInstance(chatService.get(), chatRepository.get());
    // The ErrorCallback is not a constructor argument, so it can only be passed once the instance
    // exists.
    BaseWidgetInjector.injectNavigator(instance, resourceProvider.get());
    return instance;
  }
}
