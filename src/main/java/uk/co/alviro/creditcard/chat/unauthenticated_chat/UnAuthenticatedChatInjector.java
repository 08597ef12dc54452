/*
 * Static setters that place two dependencies in an UnAuthenticatedChatFragment. The chatPresenter
 * argument goes into buildConfigInfoProvider and chatService goes into chatManager.
 */
package uk.co.alviro.creditcard.chat.unauthenticated_chat;

import app.ui.adapters.BuildConfigInfoProvider;

import uk.co.alviro.creditcard.core.utils.chat.ChatManager;

public final class UnAuthenticatedChatInjector {
  public static void setChatPresenter(UnAuthenticatedChatFragment instance,
      BuildConfigInfoProvider chatPresenter) {
    instance.buildConfigInfoProvider = chatPresenter;
  }

  public static void setChatService(UnAuthenticatedChatFragment instance,
      ChatManager chatService) {
    instance.chatManager = chatService;
  }
}
