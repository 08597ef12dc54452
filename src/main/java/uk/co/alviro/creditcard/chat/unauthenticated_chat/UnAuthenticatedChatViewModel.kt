/*
 * Connects the chat screen to ChatManager and analytics: it pauses chat, records the screen view,
 * and starts initialization and session validation in viewModelScope, so both are cancelled when
 * the view model is cleared.
 */
package uk.co.alviro.creditcard.chat.unauthenticated_chat

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.chat.ErrorEngagementAttribute
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.chat.ChatManager

internal class UnAuthenticatedChatViewModel(
    private val chatManager: ChatManager,
    private val analytics: Analytics
) : BaseViewModel() {

    internal fun initChat() {
        chatManager.pause()
    }

    fun trackScreenView() {
        analytics.trackScreen(
            "UnauthenticatedChat",
        )
    }

    internal fun registerForPushNotifications() {
        viewModelScope.launch {
            chatManager.initialize()
        }
    }

    internal fun sendErrorEngagementAttributes(errorEngagement: ErrorEngagementAttribute) {
        viewModelScope.launch {
            // The error attribute is passed to validateSession in the form produced by
            // formatForLog.
            chatManager.validateSession(errorEngagement.formatForLog())
        }
    }
}
