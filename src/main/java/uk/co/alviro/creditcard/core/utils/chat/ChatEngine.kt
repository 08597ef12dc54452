/*
 * Declares the contract for a chat engine. Suspending calls initialize it, check for and start an
 * engagement, and validate a session id. launchChat opens the chat in an Activity, and
 * startChatFragment hands a possibly null Fragment to a callback. Progress is published as
 * ChatState values through the LiveData returned by getState.
 */
package uk.co.alviro.creditcard.core.utils.chat

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import account.AccountSummary

interface ChatEngine {
    fun getState(): LiveData<ChatState>
    suspend fun initialize()
    suspend fun checkEngagement(): Boolean
    fun isEngagementAvailable(): Boolean
    suspend fun startEngagement(summary: AccountSummary?): Boolean
    suspend fun validateSession(sessionId: String): Boolean
    fun init(onAvailability: (Boolean) -> Unit = {})
    fun launchChat(activity: Activity, unreadMessages: String, summary: AccountSummary?)
    fun startChatFragment(unreadMessages: String?, showChat: (Fragment?) -> Unit)
    fun end()
    fun reset()
    val isAuthenticated: Boolean
    val isChatActive: Boolean

    /**
     * This is the closed set of states emitted by getState; the available and unavailable cases
     * record whether the chat is authenticated.
     */
    sealed class ChatState {
        data class EngagementAvailableState(val isAuthenticatedChat: Boolean) : ChatState()
        data class EngagementUnavailableState(val isAuthenticatedChat: Boolean, val error: Exception) : ChatState()
        data class ChatSessionActiveState(val hasUnreadMessages: Boolean) : ChatState()
        data class InitializationErrorState(val error: Exception) : ChatState()
        object IdleState : ChatState()
        object LoadingState : ChatState()
        object NotInitializedState : ChatState()
        object ReadyState : ChatState()
    }
}
