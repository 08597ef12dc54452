/*
 * Adapts a third-party messaging SDK and its monitoring module to the ChatEngine interface,
 * keeping one LiveData chat state plus the last campaign found. init starts the SDK and moves the
 * state from IdleState to ReadyState or InitializationErrorState. startEngagement and end then ask
 * the monitoring module for an engagement, store the resulting CampaignInfo and set
 * EngagementAvailableState or EngagementUnavailableState. startChatFragment and launchChat open a
 * conversation with that campaign and mark a ChatSessionActiveState, which reset flags and logOut
 * clears along with the campaign. Callback-based SDK calls are wrapped with
 * suspendCancellableCoroutine so callers await a Boolean.
 */
package uk.co.alviro.creditcard.chat

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.AccountSummary
import app.profile2.ConsumerProfile
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ConversationViewParams
import app.entitlements.GardeRio
import reporting.ErrorReporting
import push.GetPushIdUseCase
import app.logging.MultiLogger
import app.ui.adapters.BuildConfigInfoProvider
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.LPAuthenticationParams
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.evdedex.infra.MonitoringInitParams
import com.evdedex.infra.PushType
import com.evdedex.infra.PushUnregisterType
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.infra.model.LPWelcomeMessage
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import com.evdedex.monitoring.sdk.callbacks.SdeCallback
import com.evdedex.monitoring.sdk.responses.LPSdeResponse
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback
import engagement.EngagementResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.ChatSessionActiveState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.EngagementAvailableState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.EngagementUnavailableState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.IdleState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.InitializationErrorState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.NotInitializedState
import uk.co.alviro.creditcard.core.utils.chat.ChatEngine.ChatState.ReadyState

/**
 * remoteConfig supplies the SDK identifiers and the welcome-message switch, and
 * buildConfigInfoProvider supplies the tags and app name sent with requests and the user profile.
 */
class EvdeDexChatEngine(
    private val context: Context,
    private val remoteConfig: GardeRio,
    private val getPushIdUseCase: GetPushIdUseCase,
    private val errorReporting: ErrorReporting,
    private val buildConfigInfoProvider: BuildConfigInfoProvider
) : ChatEngine {
    /**
     * Each access reads the current evdeDexConfig rather than a value captured at construction,
     * unlike accountNumber, which is read once.
     */
    private val remoteConfigKey: String get() = remoteConfig.evdeDexConfig.appInstallId
    private val remoteConfigUrl: String get() = remoteConfig.evdeDexConfig.brandId
    /**
     * Passed with remoteConfigUrl as the identifier pair to push registration, init and logout.
     */
    private val accountNumber = buildConfigInfoProvider.packageName

    /**
     * Starts as NotInitializedState and is written with setValue on most paths, which LiveData
     * allows only on the main thread; the error path in end uses postValue instead.
     */
    private val _chatState: MutableLiveData<ChatEngine.ChatState> = MutableLiveData(ChatEngine.ChatState.NotInitializedState)
    /**
     * Read-only view handed out by getState, so observers cannot change the state.
     */
    private val chatState: LiveData<ChatEngine.ChatState> = _chatState

    /**
     * Set from the engagement response by startEngagement and end, cleared by init and logOut, and
     * passed to both kinds of conversation; null means the factory built no campaign.
     */
    private var campaignInfo: CampaignInfo? = null

    /**
     * Registers for FCM push with default authentication params. Exceptions thrown while getting
     * the push id or calling registerLPPusher are reported rather than rethrown, and the
     * asynchronous result only reaches PushRegistrationCallback's log lines.
     */
    override suspend fun initialize() {
        try {
            val authParams = LPAuthenticationParams()
            val pushId = getPushIdUseCase(Unit)
            EvdeDex.registerLPPusher(
                remoteConfigUrl,
                accountNumber,
                pushId,
                PushType.FCM,
                authParams,
                PushRegistrationCallback()
            )
        } catch (e: Exception) {
            errorReporting.report(e)
        }
    }

    /** Initialises the SDK on the main thread (init sets the state) and waits for its availability result. */
    override suspend fun checkEngagement(): Boolean =
        withContext(Dispatchers.Main) { suspendCancellableCoroutine { init { ok -> it.resume(ok) } } }

    /**
     * True only while a campaign was found or a session is open, and a null LiveData value counts
     * as NotInitializedState. Example: after a successful init the state is ReadyState, so this
     * returns false until startEngagement finds a campaign.
     */
    override fun isEngagementAvailable(): Boolean {
        val chatState = _chatState.value ?: NotInitializedState
        return (chatState is ChatSessionActiveState || chatState is EngagementAvailableState)
    }

    /**
     * Sends an SDE report built from the caller's JSON triggers plus the unauthenticated tag for
     * one identity with no ids, and resumes true on success or false on error. A malformed
     * triggerJson makes JSONArray throw before any request is sent.
     */
    override suspend fun validateSession(triggerJson: String): Boolean = suspendCancellableCoroutine {
        val triggers = JSONArray(triggerJson)
        val secondaryTriggerList: JSONArray = JSONArray().apply {
            put(buildConfigInfoProvider.unauthenticatedTag)
        }
        val requestParams =
            MonitoringParams(null, secondaryTriggerList, triggers)
        val requestCallback = SdeResponseCallback(it)
        val userList: MutableList<LPMonitoringIdentity> = arrayListOf(LPMonitoringIdentity(null, null))
        EvdedexMonitoring.sendSde(
            context,
            userList,
            requestParams,
            requestCallback
        )
    }

    /**
     * Builds an unauthenticated conversation fragment that shows all history and uses triggerJson
     * as the welcome text on every conversation. onFragmentReady is called first and receives the
     * fragment even when it is null; only a non-null fragment then moves the state to
     * ChatSessionActiveState(false).
     */
    override fun startChatFragment(triggerJson: String?, onFragmentReady: (Fragment?) -> Unit) {
        MultiLogger.debug("EvdeDexChat - using campaignInfo = $campaignInfo")
        val authParams = LPAuthenticationParams(LPAuthenticationType.UN_AUTH)

        val fragment = EvdeDex.getConversationFragment(
            authParams, ConversationViewParams()
                .setReadOnlyMode(false)
                .setCampaignInfo(campaignInfo)
                .setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay.ALL)
                .apply {
                    setWelcomeMessage(
                        LPWelcomeMessage(triggerJson).apply {
                            setFrequency(LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION)
                        }
                    )
                }
        )
        onFragmentReady(fragment)
        fragment?.let {
            _chatState.value = ChatSessionActiveState(false)
        }
    }

    override fun getState(): LiveData<ChatEngine.ChatState> {
        return chatState
    }


    /**
     * Clears the state and campaign on the calling thread, so this must be called from the main
     * thread because setValue is used. The SDK logout then runs on IO, and LogOutCallback decides
     * the returned Boolean.
     */
    suspend fun logOut(): Boolean {
        _chatState.value = ChatEngine.ChatState.NotInitializedState
        campaignInfo = null

        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine {
                EvdeDex.logOut(
                    context.applicationContext,
                    remoteConfigUrl,
                    accountNumber,
                    true,
                    PushUnregisterType.ALL,
                    LogOutCallback(it)
                )
            }
        }
    }

    override fun reset() {
        // Example: from ChatSessionActiveState(false) the state becomes
        // ChatSessionActiveState(true), and from any other state, including null, nothing changes.
        if (_chatState.value !is ChatSessionActiveState) return // Can reset only from a chat session
        _chatState.value = ChatSessionActiveState(true)
    }

    /**
     * Asks the monitoring module for an engagement with the logged-in tag and an English language
     * entry. It resumes true only when CampaignFactory builds a campaign, and on error it resumes
     * false without touching the state or the stored campaign.
     */
    override suspend fun startEngagement(accountDetails: AccountSummary?): Boolean =
        suspendCancellableCoroutine {
            val triggers = JSONArray().apply {
                put("sec://" + buildConfigInfoProvider.loggedInTag)
                put("lang://en")
            }
            val requestParams = MonitoringParams(null, triggers, null)
            // With null accountDetails the identity carries no customer number.
            val immigrationUserList = arrayListOf(LPMonitoringIdentity(accountDetails?.getCustomerNumber2(), null))
            EvdedexMonitoring.getEngagement(
                context.applicationContext,
                immigrationUserList,
                requestParams,
                object : EngagementCallback {
                    override fun onError(errorType: MonitoringErrorType, exception: Exception?) {
                        it.resume(false)
                    }

                    override fun onSuccess(lpEngagementResponse: EngagementResponse) {
                        // Replaces any earlier campaign, even when the factory returns null.
                        campaignInfo = CampaignFactory(lpEngagementResponse, errorReporting).build()
                        MultiLogger.debug("EvdeDexChat - find engagement authenticated = $campaignInfo")
                        if (campaignInfo != null) {
                            _chatState.value = EngagementAvailableState(false)
                        } else {
                            // A fresh Exception with no message is stored, since no SDK error
                            // exists on this path.
                            _chatState.value = EngagementUnavailableState(false, Exception())
                        }
                        it.resume(campaignInfo != null)
                    }
                })
        }

    /**
     * Same test as isEngagementAvailable: it looks only at the chat state, not at any credentials.
     */
    override val isAuthenticated: Boolean get() {
        val chatState = _chatState.value ?: NotInitializedState
        return (chatState is EngagementAvailableState || chatState is ChatSessionActiveState)
    }

    /**
     * Resets the state to IdleState and drops the campaign before starting the SDK, so a repeated
     * init discards earlier engagement results. Each callback sets the state, and reports a
     * failure, before calling onInitCompleted, so observers see the new state first.
     */
    override fun init(onInitCompleted: (Boolean) -> Unit) {
        _chatState.value = IdleState
        campaignInfo = null
        val connectionParams = InitEvdeDexProperties(
            remoteConfigUrl,
            accountNumber,
            MonitoringInitParams(remoteConfigKey),
            object : InitEvdeDexCallBack {
                override fun onInitFailed(e: Exception) {
                    _chatState.value = InitializationErrorState(e)
                    errorReporting.report(e)
                    onInitCompleted(false)
                }

                override fun onInitSucceed() {
                    _chatState.value = ReadyState

                    onInitCompleted(true)
                }
            })

        EvdeDex.initialize(context.applicationContext, connectionParams)
    }

    /**
     * Runs an engagement lookup that passes the unauthenticated tag in the second MonitoringParams
     * slot, as validateSession does, and an empty array in the third, for an identity with no ids.
     * The outcome only updates campaignInfo and the state; nothing is returned to the caller.
     */
    override fun end() {
        val triggers = JSONArray()
        val secondaryTriggerList: JSONArray = JSONArray().apply {
            put(buildConfigInfoProvider.unauthenticatedTag)
        }
        val requestParams: MonitoringParams =
            MonitoringParams(null, secondaryTriggerList, triggers)
        val requestCallback: EngagementCallback =
            object : EngagementCallback {
                override fun onError(errorType: MonitoringErrorType, exception: java.lang.Exception?) {
                    // posted: an uninitialised monitoring module answers on the caller's thread (logout runs on IO)
                    _chatState.postValue(
                        EngagementUnavailableState(false, exception ?: Exception()))
                }

                override fun onSuccess(lpEngagementResponse: EngagementResponse) {
                    campaignInfo = CampaignFactory(lpEngagementResponse, errorReporting).build()
                    MultiLogger.debug("EvdeDexChat - finding engagement campaign = $campaignInfo")
                    if (campaignInfo != null) {
                        // Unlike onError, these writes use setValue, so this callback must arrive
                        // on the main thread.
                        _chatState.value = EngagementAvailableState(false)
                    } else {
                        _chatState.value = EngagementUnavailableState(false, Exception())
                    }
                }
            }
        val userList: MutableList<LPMonitoringIdentity> = arrayListOf(LPMonitoringIdentity(null, null))
        EvdedexMonitoring.getEngagement(
            context.applicationContext,
            userList,
            requestParams,
            requestCallback
        )
    }

    /**
     * Opens the conversation in the calling activity with authenticated params carrying authKey,
     * the stored campaign and the remote-config welcome message. First it sets the consumer
     * profile from accountDetails: full name as first name, account number plus app short name as
     * last name, and email as nickname.
     */
    override fun launchChat(
        callingActivity: Activity, authKey: String, accountDetails: AccountSummary?
    ) {
        val authParams = LPAuthenticationParams(LPAuthenticationType.AUTH)
                .apply { setAuthKey(authKey) }

        val conversationViewParams = ConversationViewParams().apply {
            setCampaignInfo(campaignInfo)
            setReadOnlyMode(false)
            setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay.ALL)
            setWelcomeMessage(WelcomeMessageBuilder(remoteConfig, context).build())
        }

        MultiLogger.debug("EvdeDexChat - start chat in activity campaign = $campaignInfo")
        //user info
        EvdeDex.setUserProfile(
            ConsumerProfile.ConsumerProfileBuilder()
                .setFirstName(accountDetails?.getFullName2())
                .setLastName(accountDetails?.getAccountNumber() + " " + buildConfigInfoProvider.appShortName)
                .setNickname(accountDetails?.getEmail2())
                .build()
        )

        EvdeDex.showConversation(
            callingActivity,
            authParams,
            conversationViewParams
        )
        // Set right after showConversation returns, without waiting for any confirmation from the
        // SDK.
        _chatState.value = ChatSessionActiveState(false)
    }

    /**
     * onLogoutSucceed() resumes true and onLogoutFailed() resumes false. Only one of them may fire
     * per logout, because a continuation can be resumed once.
     */
    private class LogOutCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : LogoutEvdeDexCallback {
        override fun onLogoutSucceed() {
            continuation.resume(true)
        }

        override fun onLogoutFailed() {
            continuation.resume(false)
        }
    }

    /**
     * Logs the throwable and resumes false on error, while any SDE response counts as success
     * without its content being inspected.
     */
    private class SdeResponseCallback(
        private val continuation: CancellableContinuation<Boolean>
    ) : SdeCallback {

        override fun onError(errorType: MonitoringErrorType, exception: Exception?) {
            MultiLogger.logThrowable(exception)
            continuation.resume(false)
        }

        override fun onSuccess(lpSdeResponse: LPSdeResponse) {
            continuation.resume(true)
        }
    }

    /**
     * Needs both an engagement-or-session state and a stored campaign. After startChatFragment
     * with a null campaign, the state is ChatSessionActiveState but this stays false.
     */
    override val isChatActive: Boolean get() = isEngagementAvailable() && campaignInfo != null

    /**
     * Only logs the outcome of the push registration started by initialize; failures reach neither
     * errorReporting nor the chat state.
     */
    private class PushRegistrationCallback : com.evdedex.infra.ResultCallback<Void, Exception> {
        override fun onError(e: Exception) {
            MultiLogger.debug("LP register for push failed with exception ${e.localizedMessage}")
        }

        override fun onSuccess(response: Void?) {
            MultiLogger.verbose("LP has successfully registered for push")
        }
    }
}
