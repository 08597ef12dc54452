/*
 * Declares the contract for an app-level chat layer that holds a ChatEngine and exposes
 * availability, open results and unread count as MutableLiveData. initChatEngine takes a Firebase
 * RemoteMessage, while showChat and isAllowed take a fragment name.
 */
package uk.co.alviro.creditcard.core.utils.chat

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.RemoteMessage

interface ChatManager {
    val availability: MutableLiveData<Boolean>
    val chatState: MutableLiveData<ChatOpenResult>
    val unreadCount: MutableLiveData<Int>
    val chatEngine: ChatEngine
    suspend fun initialize()
    suspend fun connect()
    fun initChatEngine(application: Context, message : RemoteMessage)
    fun isAllowed(currentFragmentName: String): Boolean
    fun showChat(fragmentName: String, showChatFragment: (Fragment?) -> Unit)
    fun startChat(activity: Activity)
    fun pause()
    fun reset()
    fun close()
    suspend fun validateSession(sessionId: String): Boolean

    /**
     * Success carries the function that shows the chat; Error carries the exception.
     */
    sealed class ChatOpenResult {
        data class Success(val showChat: () -> Unit) : ChatOpenResult()
        data class Error(val error: Exception) : ChatOpenResult()
    }
}
