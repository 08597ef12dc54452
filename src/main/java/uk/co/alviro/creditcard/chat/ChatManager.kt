package uk.co.alviro.creditcard.chat

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.model.ChatAuthPayload
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import app.entitlements.PermissionsProvider
import app.garderio.BrandRemoteConfig
import app.ui.adapters.BuildConfigInfoProvider
import chat.GetChatAuthCodeUseCase
import com.google.firebase.messaging.RemoteMessage
import push.GetPushIdUseCase
import reporting.ErrorReporting
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.core.utils.chat.ChatManager as ChatManagerContract

/**
 * The app's chat manager: gates chat on the chat permission and drives the ChatEngine, reporting
 * progress through availability (true while a chat is being opened), chatState and unreadCount.
 */
class ChatManager(
    private val getChatAuthCodeUseCase: GetChatAuthCodeUseCase,
    private val getAccountDetailsUseCase: FetchAccountUseCase,
    private val getPushIdUseCase: GetPushIdUseCase,
    private val permissionsProvider: PermissionsProvider,
    private val notificationManager: NotificationManagerProvider,
    private val remoteConfig: BrandRemoteConfig,
    override val chatEngine: ChatEngine,
    private val context: Context,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val errorReporting: ErrorReporting,
) : ChatManagerContract {
    override val availability = MutableLiveData(false)
    override val chatState = MutableLiveData<ChatManagerContract.ChatOpenResult>()
    override val unreadCount = MutableLiveData(0)

    override suspend fun initialize() {
        if (permissionsProvider.isChatEnabled()) chatEngine.initialize()
    }

    /** Opens an engagement; chatState gets Success with the call that shows chat, or the error. */
    override suspend fun connect() {
        if (!permissionsProvider.isChatEnabled()) return
        availability.postValue(true)
        try {
            if (chatEngine.checkEngagement() && chatEngine.startEngagement(null)) {
                chatState.postValue(ChatManagerContract.ChatOpenResult.Success { chatEngine.init() })
            } else {
                chatState.postValue(ChatManagerContract.ChatOpenResult.Error(IllegalStateException("chat unavailable")))
            }
        } catch (e: Exception) {
            errorReporting.report(e)
            chatState.postValue(ChatManagerContract.ChatOpenResult.Error(e))
        } finally {
            availability.postValue(false)
        }
    }

    /** A chat push: wakes the engine and shows the message as a chat notification. */
    override fun initChatEngine(application: Context, message: RemoteMessage) {
        chatEngine.init()
        unreadCount.postValue((unreadCount.value ?: 0) + 1)
        notificationManager.showNotification(
            application,
            message.data["title"] ?: "",
            message.data["message"] ?: "",
            NotificationManagerProvider.NotificationType.Chat
        )
    }

    override fun isAllowed(currentFragmentName: String): Boolean =
        permissionsProvider.isChatEnabled() && currentFragmentName.isNotBlank()

    override fun showChat(fragmentName: String, showChatFragment: (Fragment?) -> Unit) {
        if (!isAllowed(fragmentName)) return
        chatEngine.startChatFragment((unreadCount.value ?: 0).toString(), showChatFragment)
    }

    /** Opens the signed-in conversation with a chat authorisation code fetched for this client. */
    override fun startChat(activity: Activity) {
        if (!permissionsProvider.isChatEnabled()) return
        (activity as ComponentActivity).lifecycleScope.launch {
            try {
                val authCode = getChatAuthCodeUseCase(ChatAuthPayload("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET"))
                chatEngine.launchChat(activity, authCode, null)
                unreadCount.postValue(0)
            } catch (e: Exception) {
                errorReporting.report(e)
                chatState.postValue(ChatManagerContract.ChatOpenResult.Error(e))
            }
        }
    }

    /** The app's and the chat sheet's initChat: starts the chat SDK if it isn't, with no conversation open. */
    override fun pause() {
        if (chatEngine.getState().value == ChatEngine.ChatState.NotInitializedState) chatEngine.init()
        availability.postValue(false)
    }

    override fun reset() {
        chatEngine.reset()
        unreadCount.postValue(0)
    }

    override fun close() {
        chatEngine.end()
    }

    override suspend fun validateSession(sessionId: String): Boolean = chatEngine.validateSession(sessionId)
}
