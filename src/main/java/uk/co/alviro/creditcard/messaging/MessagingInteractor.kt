/*
 * Connects the app to a chat SDK and its monitoring SDK. startup clears the stored authorisation
 * code and starts asynchronous SDK initialisation. startEvdeDexMessaging takes a code from prefs,
 * or requests one from AuthorizationCodeInteractor, before registering push and opening a
 * conversation. A local broadcast receiver refreshes the code when the SDK reports that it has
 * expired. The code and the unread flag live in prefs, while the init flags, campaign info and
 * dashboard activity are fields of this instance. Incoming pushes are recognised by
 * isEvdeDexMessage, passed to the SDK, shown as a notification and announced by a local broadcast.
 */
package uk.co.alviro.creditcard.messaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.LocalBroadcastManager

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.evdedex.infra.BadArgumentException
import com.evdedex.infra.CampaignInfo
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.ICallback
import com.evdedex.infra.InitEvdeDexProperties
import com.evdedex.infra.LPAuthenticationParams
import com.evdedex.infra.LPConversationsHistoryStateToDisplay
import com.evdedex.infra.MonitoringInitParams
import com.evdedex.infra.callbacks.InitEvdeDexCallBack
import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback
import app.profile2.ConsumerProfile
import com.evdedex.monitoring.model.LPMonitoringIdentity
import com.evdedex.monitoring.sdk.api.EvdedexMonitoring
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import engagement.EngagementResponse
import com.evdedex.sdk.MonitoringParams
import com.evdedex.sdk.callbacks.EngagementCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONArray

import javax.inject.Inject

import timber.log.Timber

import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.GlobalCustomer
import uk.co.alviro.creditcard.app.NewDayApplication
import uk.co.alviro.creditcard.app.persistence.prefs.PrefsSaver
import uk.co.alviro.creditcard.dashboard.ui.DashboardActivity
import uk.co.alviro.creditcard.messaging.api.AuthorizationCodeInteractor
import uk.co.alviro.creditcard.splash.ui.SplashActivity

/**
 * Wraps the EvdeDex chat SDK: setup, authorisation codes, push registration, conversations,
 * logout and chat notifications. Codes and the unread flag are kept in prefs so they outlive the
 * process.
 */
class MessagingInteractor @Inject constructor(val authorizationCodeInteractor: AuthorizationCodeInteractor) {

    /**
     * Only the SDK's init success callback sets this to true; startup resets it to false before
     * each new initialisation.
     */
    var evdeDexSDKInitialised: Boolean = false
        private set

    /**
     * Limits push registration to once per startup unless a new FCM token forces another; startup
     * resets it.
     */
    private var evdeDexPusherInitialised: Boolean = false
    /**
     * Keeps the token-expired receiver registered at most once per instance, because startup runs
     * again after each successful logout.
     */
    private var tokenListenerInitialised: Boolean = false
    /**
     * Set by a successful getEngagement and passed to each conversation; it stays null until
     * engagement succeeds, and startup does not clear it.
     */
    private var campaignInfo: CampaignInfo? = null

    /**
     * In-memory copy of the persisted unread flag, restored from prefs by reloadUnreadMessages.
     */
    var hasUnreadMessages: Boolean = false

    /**
     * Activity that shows the conversation; cancelNotifications also gets the notification service
     * from it.
     */
    var dashboardActivity: DashboardActivity? = null

    /**
     * With the string as written this returns false, so startup, registerLPPusher,
     * startEvdeDexMessaging, logout and handleEvdeDexMessage all return early.
     */
    fun isChatEnabled(): Boolean {
        return "false".lowercase() == "true"
    }

    fun startup() {
        if (!isChatEnabled()) {
            return
        }

        // Clearing the code here makes the next startEvdeDexMessaging request a fresh code instead
        // of reusing one from an earlier session.
        clearAuthCode()
        Timber.i("Clearing authcode and consumer ID")
        evdeDexSDKInitialised = false
        evdeDexPusherInitialised = false
        // Initialisation is asynchronous, so evdeDexSDKInitialised is still false when this call
        // returns.
        initEvdeDexSDK(NewDayApplication.getInstance())
        checkAndSetupListener()
    }

    fun reloadUnreadMessages() {
        hasUnreadMessages = PrefsSaver.loadBooleanFromPrefs("LP_UNREAD_MESSAGES_KEY")
    }

    fun clearUnreadMessages() {
        hasUnreadMessages = false
        // The flag is also written to prefs, so a later reloadUnreadMessages does not bring it
        // back.
        PrefsSaver.saveToPrefs("LP_UNREAD_MESSAGES_KEY", false)
    }

    fun loadAuthCode(): String? {
        // Returns null when no code is stored: registerLPPusher then returns early, and
        // requestAuthorization requests a new code.
        return PrefsSaver.loadFromPrefs("LP_AUTH_KEY")
    }

    fun saveAuthCode(authCode: String) {
        PrefsSaver.saveToPrefs("LP_AUTH_KEY", authCode)
    }

    fun clearAuthCode() {
        PrefsSaver.clearEntryFromPrefs("LP_AUTH_KEY")
    }

    private fun initEvdeDexSDK(context: Context) {
        val monitoringInitParams = MonitoringInitParams("YOUR_APP_INSTALLATION_ID")

        // The callback runs later, so callers cannot assume the SDK is ready when this method
        // returns.
        EvdeDex.initialize(context,
                InitEvdeDexProperties("YOUR_BRAND_ID", "YOUR_APP_ID", monitoringInitParams,
                        object : InitEvdeDexCallBack {

                            // A failed init leaves evdeDexSDKInitialised false. Nothing retries
                            // it.
                            override fun onInitFailed(e: Exception) = Unit

                            override fun onInitSucceed() {
                                evdeDexSDKInitialised = true
                            }
                        }))
    }

    /**
     * Asks the monitoring SDK for engagements for one consumer and, on success, stores a
     * CampaignInfo built from the first engagement; a null ID does nothing and errors are only
     * logged.
     */
    fun getEngagement(consumerID: String?) {
        if (consumerID == null) return

        Timber.i("Using consumer ID: $consumerID")

        val variableJsonArray = JSONArray()
        variableJsonArray.put("sec://opus-logged-in")
        variableJsonArray.put("lang://en")

        val monitoringParams: MonitoringParams
        monitoringParams = MonitoringParams(null, variableJsonArray, null)

        // The suppression covers the deprecated LPMonitoringIdentity constructor used on the next
        // line.
        @Suppress("DEPRECATION")
        val consumerIDList = arrayListOf<LPMonitoringIdentity>(LPMonitoringIdentity(consumerID, null))
        EvdedexMonitoring.getEngagement(NewDayApplication.getInstance(), consumerIDList, monitoringParams, object : EngagementCallback {
            override fun onError(errorType: MonitoringErrorType, exception: java.lang.Exception?) {
                Timber.i("Error getting Evdedex Engagement : ${exception?.localizedMessage}")
            }

            override fun onSuccess(lpEngagementResponse: EngagementResponse) {
                val engagementDetailsList = lpEngagementResponse.engagementActivities
                if (engagementDetailsList == null || engagementDetailsList.isEmpty()) {
                    Timber.i("Evdedex Engagement List was null. Response is $lpEngagementResponse")
                }
                else {
                    // Only the first engagement is used; any further entries are ignored.
                    val campaignId = engagementDetailsList[0].campaignId
                    val engagementId = engagementDetailsList[0].engagementActivityId
                    val contextId = lpEngagementResponse.engagementContextId
                    val sessionId = lpEngagementResponse.sessionId
                    val visitorID = lpEngagementResponse.visitorId

                    // IDs arrive as strings, and one that fails to parse becomes 0: for example
                    // "123" gives 123 and "abc" gives 0. Neither value is null, so the !! below
                    // cannot throw.
                    val monitoringCampaignID: Long? = try {
                        campaignId.toLong()
                    } catch (e: java.lang.Exception) {
                        0L
                    }
                    val monitoringEngagementID: Long? = try {
                        engagementId.toLong()
                    } catch (e: java.lang.Exception) {
                        0L
                    }

                    // If the SDK rejects the values with BadArgumentException, the previous
                    // campaignInfo stays in place.
                    try {
                        campaignInfo = CampaignInfo(monitoringCampaignID!!, monitoringEngagementID!!, contextId, sessionId, visitorID)
                        Timber.i("Successfully retrieved Campaign")
                    }
                    catch (e: BadArgumentException) {
                        Timber.i("Error Creating Evdedex Campaign : ${e.localizedMessage}")
                    }
                }
            }

        })
    }

    fun registerLPPusher(newFCMTokenReceived: Boolean) {
        if (!isChatEnabled()) {
            return
        }

        val token = FirebaseInstanceId.getInstance().getToken()
        Timber.i("Evdedex Firebase Token is $token")
        val authParamsCode = loadAuthCode()

        // Without both a token and a stored code nothing is registered and the flag stays false,
        // so a later call tries again.
        if (token == null || authParamsCode == null) return
        // Runs on the first call after startup, or whenever the caller reports a new FCM token; a
        // call with false after a registration has been sent is skipped.
        if (!evdeDexPusherInitialised || newFCMTokenReceived) {
            Timber.i("Registering Evdedex pusher")
            val authenticationParams = LPAuthenticationParams(LPAuthenticationParams.LPAuthenticationType.AUTH)
            authenticationParams.setAuthKey(authParamsCode)
            Timber.i("Evdedex LPPusher: sending brandId: YOUR_BRAND_ID, appId: YOUR_APP_ID, token: $token")

            EvdeDex.registerLPPusher("YOUR_BRAND_ID", "YOUR_APP_ID",
                    token, authenticationParams, object : ICallback<Void, Exception> {
                override fun onSuccess(value: Void?) {
                    Timber.i("Evdedex registerLPPusher: Success")
                }
                override fun onError(exception: Exception) {
                    Timber.i("Evdedex registerLPPusher Failure: ${exception.message}")
                }
            })
            // Set as soon as the request is sent, before its callback runs. A failed registration
            // is not retried until a new token arrives or startup runs again.
            evdeDexPusherInitialised = true
        }
    }

    fun startEvdeDexMessaging(activity: DashboardActivity) {
        if (!isChatEnabled()) return

        // Kept so that startConversation can use this activity after an asynchronous code request
        // completes.
        this.dashboardActivity = activity
        requestAuthorization()
    }

    private fun requestAuthorization() {
        val previouslySavedCode = loadAuthCode()
        // If we've already got an auth code use it. Else request one, then use it
        previouslySavedCode?.let {
            registerLPPusher(false)
            Timber.i("Got previously saved authcode")
            startConversation(previouslySavedCode, campaignInfo, this.dashboardActivity)
            // This return leaves requestAuthorization itself, not just the let block, so no new
            // code is requested.
            return
        }

        Timber.i("Requesting new authcode before starting conversation")
        // The code is fetched on an IO thread and handled on the main thread, because the success
        // path opens the conversation UI.
        authorizationCodeInteractor.requestAuthorizationCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAuthorizationSuccess(), handleAuthorizationError())
    }

    /**
     * The code is saved before registerLPPusher runs, because that method reads it back from prefs
     * and would otherwise return early.
     */
    private fun handleAuthorizationSuccess(): (String) -> Unit = {
        Timber.i("Authorization success Evdedex Token received")
        saveAuthCode(it)
        registerLPPusher(false)
        startConversation(it, campaignInfo, this.dashboardActivity)
    }

    /**
     * A failed request is only logged; no conversation opens and nothing retries.
     */
    private fun handleAuthorizationError(): (Throwable) -> Unit = {
        Timber.i(it)
    }

    private fun startConversation(authCode: String, campaignInfo: CampaignInfo?, activity: DashboardActivity?) {
        val authenticationParams = LPAuthenticationParams(LPAuthenticationParams.LPAuthenticationType.AUTH)
        authenticationParams.setAuthKey(authCode);

        // Must be set before cancelNotifications runs, because that method reads this field.
        this.dashboardActivity = activity
        val conversationViewParams = ConversationViewParams()
        conversationViewParams.setCampaignInfo(campaignInfo)
        conversationViewParams.setReadOnlyMode(false)
        // Shows all past conversations and allows the user to write.
        conversationViewParams.setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay.ALL)

        val customer = GlobalCustomer.Factory.getCustomer()

        // With no current customer every safe call yields null, and the template puts the text
        // null in front of the last-name suffix.
        val consumerProfile = ConsumerProfile.ConsumerProfileBuilder()
                        .setFirstName(customer?.fullName)
                        .setLastName("${customer?.accountNumber} aqua")
                        .setNickname(customer?.email)
                        .build()
        EvdeDex.setUserProfile(consumerProfile)

        Timber.i("Evdedex Starting conversation")
        EvdeDex.showConversation(activity, authenticationParams, conversationViewParams)
        cancelNotifications()
    }

    private fun checkAndSetupListener() {
        // startup runs this every time, but the flag keeps it to a single registered receiver for
        // the life of this instance.
        if (!tokenListenerInitialised) {
            tokenListenerInitialised = true
            setupTokenExpiredListener()
        }
    }

    private fun setupTokenExpiredListener() {
        // Receiver that, on the token-expired action, fetches a new code, saves it and passes it
        // to the SDK in the background without reopening the conversation.
        val evdeDexReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    if (intent.action == "LP_ON_TOKEN_EXPIRED_INTENT_ACTION") {
                        onTokenExpired()
                    }
                }
            }

            private fun onTokenExpired() {
                Timber.i("Evdedex Token expired. Getting new one")

                authorizationCodeInteractor.requestAuthorizationCode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleLPTokenRefreshed(), handleRefreshError())
            }

            // Saves the refreshed code so that later conversations and push registrations use it.
            private fun handleLPTokenRefreshed(): (String) -> Unit = {
                val authenticationParams = LPAuthenticationParams(LPAuthenticationParams.LPAuthenticationType.AUTH)
                authenticationParams.setAuthKey(it)
                saveAuthCode(it)
                Timber.i("Got new authcode for Evdedex. Updating in background")
                EvdeDex.updateTokenInBackground("YOUR_BRAND_ID", authenticationParams)
            }

            // A failed refresh is only logged, and the expired code stays in prefs.
            private fun handleRefreshError(): (Throwable) -> Unit = {
                Timber.i("Unable to refresh Evdedex Token. Error: $it")
            }
        }

        val filter = IntentFilter()
        filter.addAction("LP_ON_TOKEN_EXPIRED_INTENT_ACTION");
        // LocalBroadcastManager delivers only broadcasts sent within this process, so the SDK's
        // expiry signal has to be sent locally.
        LocalBroadcastManager.getInstance(NewDayApplication.getInstance()).registerReceiver(evdeDexReceiver, filter)
    }

    /**
     * Clears the unread state and the stored code before asking the SDK to log out.
     */
    fun logout() {
        if (!isChatEnabled()) {
            return
        }

        val logOutCallback = object: LogoutEvdeDexCallback {
            override fun onLogoutFailed() {
                Timber.i("Evdedex Logout failed")
            }
            override fun onLogoutSucceed() {
                Timber.i("Evdedex Logout succeeded")
                // Restarting resets both init flags and initialises the SDK again;
                // tokenListenerInitialised prevents a second receiver from being registered.
                startup()
            }
        }

        clearUnreadMessages()
        clearAuthCode()
        EvdeDex.logOut(NewDayApplication.getInstance(), "YOUR_BRAND_ID", "YOUR_APP_ID", logOutCallback)
    }

    /**
     * Order matters: the SDK handles the data first, then the user is notified, the flag is
     * stored, and listeners get the LP_PUSH_MESSAGE_RECEIVED local broadcast.
     */
    fun handleEvdeDexMessage(context: Context, message: RemoteMessage) {
        val data = message.data
        if (data != null && isChatEnabled()) {
            // Falls back to a generic text when the data has no message entry.
            val messageBody = data["message"] ?: "You have a new message"
            EvdeDex.handlePushMessage(context, data, "YOUR_BRAND_ID", false)
            sendNotification(context, "Aqua", messageBody)
            // Sets the flag on the interactor held by the application instance, not on this
            // object.
            NewDayApplication.getInstance().messagingInteractor.hasUnreadMessages = true
            PrefsSaver.saveToPrefs("LP_UNREAD_MESSAGES_KEY", true)
            val iLPPushMessageReceived = Intent("LP_PUSH_MESSAGE_RECEIVED");
            LocalBroadcastManager.getInstance(context).sendBroadcast(iLPPushMessageReceived);
        }
    }

    /**
     * Posts a notification that relaunches the app at SplashActivity in a new task, clearing the
     * old task.
     */
    fun sendNotification(context: Context, title: String, messageBody: String) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // updates it.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = "fcm_default_channel"
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setNumber(1)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating a channel with an existing ID does not add a second channel, so this can
            // run on every notification.
            val channel = NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // Uses the fixed ID 0, so a new chat notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * A push counts as a chat message only if its payload string contains both keys; for example,
     * a payload with conversationId but no backendService is rejected, and a missing payload
     * becomes empty and fails.
     */
    fun isEvdeDexMessage(remoteMessage: RemoteMessage): Boolean {
        val data = remoteMessage.data ?: return false
        val meta = data["payload"] ?: ""
        return meta.contains("conversationId") && meta.contains("backendService")
    }

    private fun cancelNotifications() {
        // Does nothing if no dashboard activity has been set; otherwise cancelAll removes every
        // notification this app posted, not only chat ones.
        val notificationManager = dashboardActivity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.cancelAll()
    }
}
