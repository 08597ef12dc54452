/*
 * Coordinates the consumer side of messaging. initialize builds every store and controller, and
 * connect and moveToForeground register a brand's account before handing the brand to the
 * connection controller. The send methods check preconditions, then build one command object per
 * request and execute it. File uploads, re-uploads and downloads run either in-process through
 * BackgroundActions or, when the useService resource flag is set, through intents to
 * BackgroundActionsService. Other methods need initialize to have run first, because the stores
 * stay null until then; the static inForeground flag is shared by all instances.
 */
package messaging;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.Infra;
import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.log.FlowTags;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.model.types.ChatState;
import com.evdedex.infra.utils.SavedFilesCleaner;
import com.evdedex.infra.utils.InMemorySettings;
import com.evdedex.infra.utils.MessagePayload;
import com.evdedex.messaging.ActionFailureReason;
import com.evdedex.messaging.background.BackgroundActionsService;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.controller.ClientProperties;
import com.evdedex.messaging.controller.SessionController;
import com.evdedex.messaging.controller.ConnectionController;
import com.evdedex.messaging.model.AmsMessages;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.MessagingChatMessage;

import app.commands.CloseDialogCommand;
import app.commands.GenerateUploadTokenCommand;
import app.commands.ResendURLMessageCommand;
import app.commands.ResolveConversationCommand;
import app.commands.SendChatStateCommand;
import app.commands.SendFormCommand;
import app.commands.SendFormWithoutTokenCommand;
import app.commands.SendMessageCommand;
import app.commands.SendMessageWithURLCommand;
import app.commands.SendOpenDialogCommand;
import app.commands.SendSetUserProfileCommand;
import app.commands.SendSurveyResponseCommand;
import app.commands.SendTtrCommand;
import app.commands.SendTypingCommand;

import app.tasks.ClearBrandDataCommand;
import app.tasks.ConversationCleaner;
import app.tasks.RegisterPushCommand;
import app.tasks.UnregisterPushCommand;

import socket.SocketManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import app.profile.Conversation;
import app.profile.ConversationDetails;
import app.profile.ConversationManager;
import app.profile.DialogManager;
import app.profile.QueueStore;
import app.profile.SessionStore;
import app.profile.UserInfo;
import app.profile.UserInfoUpdate;
import app.profile.UserProfileDto;
import app.profile.WelcomeMessageHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.UploadTokenRequest;
import auth.AuthParams;
import config.DimensionUtils;
import errors.InitErrorHandler;
import files.FileTypeGroups;
import lifecycle.InitCallback;
import lifecycle.LogoutListener;
import logging.SchedulerLogger;
import eventmanager.EventManagerService;
import preferences.SettingsStore;
import com.fd.accessplusecs.aqua.R;
import session.SessionEndListener;
import tracking.BrandTracker;

/**
 * isBrandConnected and sendChatState implement ApiClientFactory; both work through the connection
 * controller and the stores built in initComponents.
 */
public class MessagingController implements ApiClientFactory
{
    /**
     * the session store
     */
    public SessionStore sessionStore;

    /**
     * the messages store
     */
    public AmsMessages amsMessages;

    /**
     * the conversation related data holder and manager
     */
    public ConversationManager conversationManager;

    /**
     * the queue management store
     */
    public QueueStore queueStore;

    /**
     * the connection controller
     */
    public ConnectionController conversationController;

    /**
     * the client controller
     */
    public com.evdedex.messaging.controller.ClientController clientController;

    /**
     * the dialog manager
     */
    public DialogManager dialogManager;

    /**
     * the session controller
     */
    public SessionController sessionController;

    /**
     * Created with the instance, so it exists before initialize. updateNotificationState posts
     * user updates on it, and mEventsProxy points at the same bus.
     */
    public EventBus eventBus = new EventBus();

    /**
     * The events the conversation views report for the host app; the event bus.
     */
    public EventBus mEventsProxy = eventBus;

    /**
     * The accounts controller under the name some callers use; the same object as
     * clientController.
     */
    public com.evdedex.messaging.controller.AccountsController accountsController;

    /**
     * The message, dialog, conversation and session stores under the names the file send
     * commands and views use; the same objects as amsMessages, dialogManager, conversationManager
     * and sessionStore.
     */
    public AmsMessages messages;
    public AmsMessages dataStore;
    public DialogManager dialogs;
    public ConversationManager conversations;
    public SessionStore users;

    /**
     * the users (agents and consumer) store
     */
    public com.evdedex.messaging.model.AmsUsers amsUsers;

    /**
     * the files of file messages
     */
    public com.evdedex.messaging.model.AmsFiles fileMessages;

    /**
     * fetches the messages of conversations from the server
     */
    public com.evdedex.messaging.commands.tasks.FetchConversationManager messagesController;

    /**
     * Only stored and returned through its setter and getter.
     */
    private PendingIntent imageServicePendingIntent = null;

    /**
     * Built by initClientProperties before initComponents hands it to the new ClientController,
     * and cleared by cleanUpAll.
     */
    private ClientProperties clientProperties;
    /**
     * Read from the useService resource in initComponents. True sends uploads, re-uploads and
     * downloads through BackgroundActionsService intents; false runs them in-process through
     * backgroundActions.
     */
    private boolean useService;
    private PendingIntent pendingIntent = null;
    /**
     * Changed only through setConnected. isConnected returns it, while isBrandConnected asks the
     * connection controller instead.
     */
    private boolean connected;
    /**
     * Set by loadBrandStrings together with pushTitle. Both are captured by the masker the first
     * time getAccountUtils builds it, so later changes do not reach an existing masker.
     */
    private String appName;
    private String pushTitle;
    private Notification.Builder notificationBuilder = null;
    private Notification.Builder foregroundNotificationBuilder = null;
    /**
     * Built lazily by getAccountUtils for the first brand that has an account, then reused for
     * every brand. cleanUpAll sets it back to null so the next call rebuilds it.
     */
    private com.evdedex.infra.utils.MessageMasker brandAccount;
    /**
     * Runs file transfers in-process; it is created with the application context passed to
     * initialize.
     */
    private com.evdedex.messaging.background.BackgroundActions backgroundActions;
    /**
     * Read once from the chatEnabled resource in initComponents.
     */
    private boolean chatEnabled;
    private com.evdedex.messaging.commands.tasks.TaskQueue taskQueue;
    /**
     * Static, so every instance shares it. initComponents resets it to false, moveToForeground
     * sets it and moveToBackground clears it.
     */
    private static boolean inForeground;
    private com.evdedex.infra.ConversationViewParams conversationViewParams;

    /**
     * Per-group file limits read from resources. removeOlderFiles trims the image, document and
     * voice type groups against them.
     */
    private int imageFileCount;
    private int documentFileCount;
    private int voiceFileCount;

    /**
     * Replaced by a fresh instance on every initialize, so values held in it do not survive a
     * re-initialize.
     */
    private InMemorySettings settings;

    /**
     * A non-null binding always replaces the properties with its app id and version. A null
     * binding keeps whatever exists and only creates defaults when there are none yet.
     */
    private void initClientProperties(SecondInterstitialBinding secondInterstitialBinding) {
        if (secondInterstitialBinding != null) {
            clientProperties = new ClientProperties
                    (secondInterstitialBinding.getAppId(), secondInterstitialBinding.getAppVersion());
        } else if(clientProperties == null) {
            clientProperties = new ClientProperties();
        }
    }

    /*
     * Initializing brand internal structures and parameters with all
     * the required data to support fast section switching
     */
    private void initBrand(String str, AuthParams lpAuthenticationParams, com.evdedex.infra.ConversationViewParams info) {
        // Runs on every connect, reconnect and moveToForeground. A null info leaves the stored
        // conversation view params unchanged, so reconnect, which passes null, keeps the ones an
        // earlier connect set.
        SchedulerLogger.instance.debug("Messaging", "Init brand " + str);
        clientController.createAccount(str);
        clientController.setAuthParams(str, lpAuthenticationParams);
        if(info != null) {
            setConversationViewParams(info);
        }
        conversationController.initBrand(str);
    }

    /**
     * Creates fresh stores and controllers on each call and drops the old ones. The resource flags
     * and file limits are read here, so they stay fixed until the next initialize.
     */
    private void initComponents(Context context) {
        conversationController = new ConnectionController(this);
        clientController = new com.evdedex.messaging.controller.ClientController(clientProperties);
        amsMessages = new AmsMessages(this);
        conversationManager = new ConversationManager(this);
        dialogManager = new DialogManager(this);
        sessionStore = new SessionStore();
        queueStore = new QueueStore();
        sessionController = new SessionController(this);
        useService =  DimensionUtils.getBoolean(R.bool.useService);
        backgroundActions = new com.evdedex.messaging.background.BackgroundActions(this, context);
        chatEnabled = DimensionUtils.getBoolean(R.bool.chatEnabled);
        taskQueue = new com.evdedex.messaging.commands.tasks.TaskQueue();
        imageFileCount = DimensionUtils.getInteger(R.integer.imageFileLimit);
        documentFileCount = DimensionUtils.getInteger(R.integer.documentFileLimit);
        voiceFileCount = DimensionUtils.getInteger(R.integer.voiceFileLimit);
        settings = new InMemorySettings();
        // The alias fields are assigned after the objects they name are created. Moving these
        // lines above the constructors would leave them null or pointing at the previous
        // initialize's objects.
        accountsController = clientController;
        messages = amsMessages;
        dataStore = amsMessages;
        dialogs = dialogManager;
        conversations = conversationManager;
        users = sessionStore;
        amsUsers = new com.evdedex.messaging.model.AmsUsers();
        fileMessages = new com.evdedex.messaging.model.AmsFiles();
        messagesController = new com.evdedex.messaging.commands.tasks.FetchConversationManager(this);

        inForeground = false;
    }

    /**
     * Initialize messaging
     *
     * @param applicationContext context used to create the background actions
     */
    final void initialize(Context applicationContext, SecondInterstitialBinding secondInterstitialBinding) {
        SchedulerLogger.instance.debug("Messaging", "Initializing...");
        // Client properties must exist before initComponents passes them to the new
        // ClientController.
        initClientProperties(secondInterstitialBinding);
        initComponents(applicationContext);
        conversationController.abandonConnectionAttempts();
        // Adds a SocketStateListener bound to this controller to the shared SocketManager; the two
        // notification handlers below go to the same singleton.
        registerLogoutListener();
        // Agent messages and typing arrive as notifications that answer no request.
        SocketManager.getInstance().registerNotificationHandler(new app.messaging.events.MessagingEventHandler(this));
        SocketManager.getInstance().registerNotificationHandler(new app.messaging.events.ExConversationChangeHandler(this));
    }

    /**
     * Second step of clearAllConversationData. It runs in the background after the brand's
     * messages are deleted, clears the message cache, then deletes the brand's dialogs and
     * continues in clearDialogs once that finishes.
     */
    private void clearConversationsAndMessages(final String brandId, Integer messagesRemoved) {
        amsMessages.clearCache();
        dialogManager.deleteAllDialogs(brandId)
                           .setPostQueryOnBackground(dialogsRemoved -> clearDialogs(brandId, dialogsRemoved))
                           .execute();
    }

    /**
     * Last step of the clearAllConversationData chain: it runs after the brand's conversations are
     * deleted and clears the conversation cache.
     */
    private void onDialogsCleared(Integer conversationsRemoved) {
        conversationManager.clearCache();
    }

    /**
     * Third step of the chain: it clears the dialog cache, then deletes the brand's conversations
     * and hands over to onDialogsCleared.
     */
    private void clearDialogs(final String brandId, Integer dialogsRemoved) {
        dialogManager.clearCache();
        conversationManager.deleteAllConversations(brandId)
                     .setPostQueryOnBackground(this::onDialogsCleared)
                     .execute();
    }

    /**
     * Post-query callbacks of clearHistory that log each deletion's row count; they are static so
     * they can be passed as method references.
     */
    private static void logMessagesRemoved(Integer messagesRemoved) {
        SchedulerLogger.instance.debug("Messaging", "clearHistory: Removed " + messagesRemoved + " messages");
    }

    private static void logDialogsRemoved(Integer dialogsRemoved) {
        SchedulerLogger.instance.debug("Messaging", "clearHistory: Removed " + dialogsRemoved + " dialogs");
    }

    private static void logConversationsRemoved(Integer conversationsRemoved) {
        SchedulerLogger.instance.debug("Messaging", "clearHistory: Removed " + conversationsRemoved + " conversations");
    }

    /**
     * Runs on the background thread after resendMessage's message lookup. It loads the dialog
     * synchronously and then picks a resend path by message type; a null message sends nothing.
     */
    private void resendMessageByType(String id,
                                     MessagingChatMessage.MessageType messageType,
                                     String brandId,
                                     long originalMessageTime,
                                     MessagingChatMessage messagingChatMessage) {

        ConversationDetails details = dialogManager.queryDialogById(id).executeSync();

        if(messagingChatMessage != null) {
            String eventId = messagingChatMessage.getEventId();

            switch (messageType) {
                case CONSUMER_IMAGE:
                case CONSUMER_DOCUMENT:
                    // The file type comes from the MIME type; for example, image/jpeg maps to jpg
                    // through Android's MimeTypeMap. When no extension is known, nothing is
                    // resent.
                    String extension = MimeTypeMap.getSingleton()
                            .getExtensionFromMimeType(messagingChatMessage.getContentType());
                    if(extension != null) {
                        reSendImageMessage(FileSharingType.getFileTypeFromExtension(extension),
                                details.getBrandId(),
                                details.getTargetId(),
                                brandId,
                                eventId,
                                messagingChatMessage.getTimestamp(),
                                originalMessageTime);
                    }
                    break;

                case CONSUMER_VOICE:
                    reSendImageMessage(FileSharingType.VOICE,
                            details.getBrandId(),
                            details.getTargetId(),
                            brandId,
                            eventId,
                            messagingChatMessage.getTimestamp(),
                            originalMessageTime);
                    break;

                case CONSUMER_URL:
                    // Each path builds a fresh payload from the event id through the masker of the
                    // dialog's brand.
                    MessagePayload consumerConfig = getAccountUtils(details.getBrandId()).createPayload(eventId, true);
                    ResendURLMessageCommand resendUrlCommand = new ResendURLMessageCommand(this, brandId, details.getTargetId(), details.getBrandId(), consumerConfig);
                    resendUrlCommand.execute();
                    break;

                case CONSUMER_FORM:
                    reSendSecureForm(brandId, eventId);
                    break;

                default:
                    consumerConfig = getAccountUtils(details.getBrandId()).createPayload(eventId, true);

                    SendMessageCommand baseCommand;

                    // A message without metadata is resent as a plain open-dialog send. Otherwise
                    // the metadata is parsed as a JSON array into delivery info; a parse failure
                    // is logged and falls back to the plain send, so the resend is not dropped.
                    if(TextUtils.isEmpty(messagingChatMessage.getMetadata())) {
                        baseCommand = new SendOpenDialogCommand(this, brandId, details.getTargetId(), details.getBrandId(), consumerConfig);
                    } else {
                        try {
                            JSONArray jsonArray = new JSONArray(messagingChatMessage.getMetadata());
                            DeliveryStatusUpdateInfo deviceDetailsBuilder = new DeliveryStatusUpdateInfo(jsonArray);
                            baseCommand = new SendOpenDialogCommand(this, brandId, details.getTargetId(), details.getBrandId(), consumerConfig, deviceDetailsBuilder);
                        } catch (JSONException e) {
                            SchedulerLogger.instance.logError("Messaging", ErrorCode.ERR_0000006D,
                                    "Failed to parse JSON", e);
                            baseCommand = new SendOpenDialogCommand(this, brandId, details.getTargetId(), details.getBrandId(), consumerConfig);
                        }
                    }

                    baseCommand.execute();
                    break;
            }
        }
    }

    /**
     * Final step of a logout's session end, reached through SessionEndCallback. The caller's
     * listener is wrapped and handed to endSession, which decides when onSessionEnded fires. The
     * sessions end and the message, dialog and conversation stores are released right after
     * endSession returns, without waiting for that signal.
     */
    final void onSessionReady(final SessionEndListener callback) {
        SessionEndListener middleClientCallback = new SessionEndListener() {
            @Override
            public void onSessionEnded() {
                callback.onSessionEnded();
            }
        };

        conversationController.endSession(middleClientCallback);
        sessionController.endSessions();

        amsMessages.release();
        dialogManager.release();
        conversationManager.release();
    }

    private void registerLogoutListener() {
        SocketManager.getInstance()
               .addListener(new SocketStateListener(this));
    }

    /**
     * Chooses between an in-process re-upload, whose listener only logs the outcome, and a
     * BackgroundActionsService intent with action type 3.
     */
    private void reSendImageMessage(
            FileSharingType fileType,
            String brandId,
            String targetId,
            String eventId,
            String message,
            long originalMessageTime,
            long fileInDbId) {

        Context applicationContext = Infra.instance.getApplicationContext();

        if (!useService) {
            SchedulerLogger.instance.debug("Messaging", "reSendImageMessage: re-uploading photo without a service");

            backgroundActions.reUploadFile(
                    fileType,
                    brandId,
                    targetId,
                    message,
                    eventId,
                    originalMessageTime,
                    fileInDbId,
                    new com.evdedex.messaging.background.BackgroundActions.UploadListener()
                    {
                        @Override
                        public void onFailedUpload(Throwable error)
                        {
                            SchedulerLogger.instance.logDebug("Messaging", "onFailedUpload! ", error);
                        }

                        @Override
                        public void onDoneUpload()
                        {
                            SchedulerLogger.instance.debug("Messaging", "onDoneUpload!");
                        }
                    });
        } else {
            SchedulerLogger.instance.debug("Messaging", "reSendImageMessage: re-uploading photo using a service");

            Intent intent = new Intent(applicationContext, BackgroundActionsService.class);
            intent.putExtra("extra_action_type",
                    3);
            // The file type travels as its enum ordinal, so the service must map it back by
            // ordinal; reordering FileSharingType changes what the service receives.
            intent.putExtra("extra_file_type",
                    fileType.ordinal());
            intent.putExtra("service_extra_brand_id",
                    brandId);
            intent.putExtra("service_extra_target_id",
                    targetId);
            intent.putExtra("service_extra_message",
                    message);
            intent.putExtra("service_extra_event_id",
                    eventId);
            intent.putExtra("extra_original_message_time",
                    originalMessageTime);
            intent.putExtra("service_extra_file_row_id",
                    fileInDbId);

            applicationContext.startService(intent);
        }
    }

    /**
     * Reads invitationId from the JSON text passed as message and hands it to reSendForm. Text
     * that is not JSON or lacks the key is logged and ignored, since getString throws when the key
     * is absent, and an empty value is also logged and dropped. For {"invitationId":"f1"} it calls
     * reSendForm("f1", targetId).
     */
    private void reSendSecureForm(String targetId,
                                  String message) {

        String invitationId;
        try {
            JSONObject jsonObjMessage = new JSONObject(message);
            invitationId = jsonObjMessage.getString("invitationId");

        } catch (JSONException e) {
            SchedulerLogger.instance.logError("Messaging", ErrorCode.ERR_00000070, "Failed to parse message " +
                    "JSON while re-sending Secure Form.", e);
            return;
        }

        if(TextUtils.isEmpty(invitationId)) {
            SchedulerLogger.instance.error("Messaging", ErrorCode.ERR_00000071, "invitationID was null while " +
                    "re-sending Secure Form.");
            return;
        }

        reSendForm(invitationId, targetId);
    }

    /**
     * Returns null when the action may proceed. The socket is checked first, so a closed socket
     * reports NO_NETWORK even when there is also no active conversation.
     */
    private ActionFailureReason checkActionPreconditions(String targetId, String brandId) {
        if (!conversationController.isSocketOpen(brandId)) {
            SchedulerLogger.instance.debug("Messaging", "Socket is not open");
            return ActionFailureReason.NO_NETWORK;
        }

        if (!conversationManager.hasActiveConversation(targetId)) {
            SchedulerLogger.instance.debug("Messaging", "There's no active dialog");
            return ActionFailureReason.NOT_ACTIVE;
        }

        return null;
    }

    /**
     * Resends a stored form's submission. It looks the form up by id, records its submission id,
     * and builds a payload from JSON holding submissionId and invitationId. A non-empty consumerId
     * picks SendFormCommand, otherwise SendFormWithoutTokenCommand, and the form's message is then
     * marked SUBMITTED. Without a payload the form and its message are marked ERROR instead; an
     * unknown form id is only logged.
     */
    private void reSendForm(String formId, String consumerId) {
        Form form = amsMessages.formsManager.findForm(formId);
        if (form  != null) {
            try {
                JSONObject data = new JSONObject();
                data.put("submissionId", form.getSubmissionId());
                data.put("invitationId", form.getInvitationId());

                amsMessages.formsManager.setSubmissionId(form.getInvitationId(), form.getSubmissionId());

                MessagePayload consumerConfig = getAccountUtils(dialogManager.getDialog(form.getDialogId()).getBrandId()).createPayload(data.toString(), false);

                if (consumerConfig != null) {
                    // The server copy is taken before formTitle is added, so only the stored copy
                    // carries the title.
                    consumerConfig.setServerMessage(data.toString());
                    data.put("formTitle", form.getTitle());
                    consumerConfig.setDbMessage(data.toString());

                    if (!TextUtils.isEmpty(consumerId)) {
                        new SendFormCommand(form, consumerId, consumerConfig, this).execute();
                    } else {
                        new SendFormWithoutTokenCommand(form, consumerConfig, this).execute();
                    }
                    updatePciMessage(form.getInvitationId(), form.getDialogId(), MessagingChatMessage.MessageType.AGENT_FORM, MessagingChatMessage.MessageState.SUBMITTED);
                } else {
                    form.setFormStatus(Form.FormStatus.ERROR);
                    updatePciMessage(form.getInvitationId(), form.getDialogId(), MessagingChatMessage.MessageType.AGENT_FORM, MessagingChatMessage.MessageState.ERROR);
                }

            } catch (JSONException e) {
                SchedulerLogger.instance.logError("Messaging", ErrorCode.ERR_00000072, "JSONException " +
                        "while constructing JSON Object.", e);
            }
        } else {
            SchedulerLogger.instance.error("Messaging", ErrorCode.ERR_0000006F, "Failed to re-send form ID " +
                    formId + " : form not found in FormsManager.");
        }
    }

    /**
     * Returns null only for an open dialog that is not a post-survey. A null or non-open dialog
     * gives NOT_ACTIVE, and an open post-survey dialog gives POST_SURVEY_IN_PROGRESS.
     */
    private ActionFailureReason checkDialogState(ConversationDetails dialog) {
        // Is there any dialog in progress
        boolean isDialogInProgress = (dialog != null && dialog.isOpen());

        if(!isDialogInProgress) {
            return ActionFailureReason.NOT_ACTIVE;
        }
        // Is it a post-survey
        if (dialog.getDialogType() == DialogType.POST_SURVEY) {
            return ActionFailureReason.POST_SURVEY_IN_PROGRESS;
        }

        return null;
    }

    //targetId = brand id
    public void sendFormMessage(final String dialogId,
                                final String targetId,
                                final String eventId,
                                final String firstName,
                                final String lastName,
                                final String title,
                                final String price,
                                final String productImage) {
        // Sends at once with no socket or dialog checks. The brand's masker builds the payload
        // from eventId, and the product fields go into SendMessageWithURLCommand.
        MessagePayload conf = getAccountUtils(targetId).createPayload(eventId, true);
        SendMessageWithURLCommand comp3 = new SendMessageWithURLCommand(
                this,
                dialogId,
                targetId,
                conf,
                firstName,
                lastName,
                title,
                price,
                productImage);

        comp3.execute();
    }

    public com.evdedex.messaging.background.BackgroundActions getBackgroundManager() {
        return backgroundActions;
    }

    public EventManagerService getEventManager() {
        return Infra.instance.getEventManagerService();
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * Sends the user profile for the target without the precondition checks the action methods
     * use.
     */
    public void sendMessageAction(String targetId, UserProfileDto userProfile)
    {
        SendSetUserProfileCommand comp4 = new SendSetUserProfileCommand(this, targetId, userProfile);
        comp4.execute();
    }

    public Notification.Builder getForegroundNotificationBuilder() {
        return foregroundNotificationBuilder;
    }

    /**
     * Start service method
     *
     * @param brandId Brand id
     */
    public void onServiceStarted(String brandId) {
        SchedulerLogger.instance.debug("Messaging", "serviceStarted: brandId = " + brandId);
        conversationController.onServiceStarted(brandId);
    }

    public Notification.Builder getNotificationBuilder() {
        return notificationBuilder;
    }

    /**
     * Stop service method
     *
     * @param brandId Brand id
     */
    public void onServiceStopped(String brandId) {
        SchedulerLogger.instance.debug("Messaging", "serviceStopped: brandId = " + brandId);
        conversationController.onServiceStopped(brandId);
    }

    /**
     * Store the conversation view params
     *
     * @param params Conversation view params
     */
    public void setConversationViewParams(com.evdedex.infra.ConversationViewParams params) {
        SchedulerLogger.instance.debug("Messaging", "Setting conversation view params : " + params);
        conversationViewParams = params;
    }

    /**
     * Always asks backgroundActions directly, even when useService is set.
     */
    public String getInProgressUploadMessageRowIds() {
        SchedulerLogger.instance.debug("Messaging", "getInProgressUploadMessageRowIdsString: " +
                "direct call (no service)");

        return backgroundActions.getInProgressUploadMessageRowIds();
    }

    /**
     * With no masker for the brand, the payload uses appInstanceId for both texts, with the flag
     * false and null as the last argument. Otherwise the masker builds it with the flag true.
     */
    public MessagePayload getConsumerConfig(String brandId, String appInstanceId) {
        com.evdedex.infra.utils.MessageMasker brandAccount = getAccountUtils(brandId);
        return brandAccount == null ?
                new MessagePayload(appInstanceId, appInstanceId, false, null) :
                brandAccount.createPayload(appInstanceId, true);
    }

    public void setInForeground(boolean value)
    {
        inForeground = value;
    }

    /**
     * Builds the masker once, using the PCI setting of the first brand id that has an account,
     * then returns that same masker for any brand id until cleanUpAll clears it. It returns null
     * only while no masker is built and the brand has no account. appName and pushTitle are
     * captured at build time, so loadBrandStrings must run first for them to be set.
     */
    com.evdedex.infra.utils.MessageMasker getAccountUtils(String brandId) {
        if (null == brandAccount) {
            if(clientController.findAccount(brandId) == null) {
                SchedulerLogger.instance.info("Messaging", "Missing account for a consumer. " +
                        "SDK may not be initialized for brandId: " + brandId);
                return null;
            }
            boolean isPciOn = clientController.findAccount(brandId).isPciEnabled();
            brandAccount = new com.evdedex.infra.utils.MessageMasker(isPciOn, appName, pushTitle);
        }

        return brandAccount;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public com.evdedex.messaging.commands.tasks.TaskQueue getTaskQueue() {
        return taskQueue;
    }

    /**
     * shouldClearSGK is forwarded to UnregisterPushCommand; PushUnregisterCallback calls this with
     * true during logout.
     */
    public void unregisterPush(String consumerId, String brandId, PushUnregisterType pushUnregisterType, ResultCallback<Void, Exception> listener, boolean shouldClearSGK)
    {
        UnregisterPushCommand unregisterPushCommand = new UnregisterPushCommand(this, consumerId, brandId, pushUnregisterType, listener, shouldClearSGK);
        unregisterPushCommand.execute();
    }

    public String getSessionToken(String brandId)
    {
        return sessionStore.getToken(brandId);
    }

    /**
     * Shorter form used by logoutBrand, which passes the brand id and app key.
     */
    public void unregisterPushDefault(String subscriptionId, String token)
    {
        new UnregisterPushCommand(this, subscriptionId, token).execute();
    }

    /**
     * The inner callback forwards both outcomes to listener unchanged, so listener must be
     * non-null.
     */
    public void clearBrandData(String subscriptionId, String token, AuthParams consumerParams, final ResultCallback<Integer, Exception> listener)
    {
        ClearBrandDataCommand comp = new ClearBrandDataCommand(this,
                subscriptionId,
                token,
                consumerParams,
                new ResultCallback<Integer, Exception>()
                {
                    @Override
                    public void onError(Exception e)
                    {
                        listener.onError(e);
                    }

                    @Override
                    public void onSuccess(Integer i)
                    {
                        listener.onSuccess(i);
                    }
                }
        );
        comp.execute();
    }

    /**
     * initialize runs inside the init callback before the caller's onInitSucceeded, so the caller
     * finds the stores built. The caller's error handler is passed through.
     */
    public void initInfra(final Context applicationContext, final SecondInterstitialBinding secondInterstitialBinding, final InitCallback callback)
    {
        Infra.instance.init(applicationContext, secondInterstitialBinding, new InitCallback()
        {
            @Override
            public InitErrorHandler getErrorHandler()
            {
                return callback.getErrorHandler();
            }

            @Override
            public void onInitSucceeded()
            {
                initialize(applicationContext, secondInterstitialBinding);

                callback.onInitSucceeded();
            }
        });
    }

    /**
     * Marks the message carrying a form's event with messageState. It does nothing when the form
     * is unknown or when the dialog found under brandId is missing or closed. Only that one event
     * id goes to updateMessagesState.
     */
    public void updatePciMessage(String formId, String brandId, MessagingChatMessage.MessageType messageType, MessagingChatMessage.MessageState messageState) {
        Form form = amsMessages.formsManager.findForm(formId);
        if (null == form) {
            SchedulerLogger.instance.info("Messaging", "pci update message- form does not exists or closed.");
            return;
        }
        ConversationDetails dialog = dialogManager.getDialog(brandId);
        if (dialog == null || dialog.getState() == DialogState.CLOSE) {
            SchedulerLogger.instance.info("Messaging", "pci update message- dialog does not exists or closed.");
            return;
        }

        List<String> eventsListToSend = new ArrayList<>();

        String eventId = form.getEventId();
        eventsListToSend.add(eventId);

        SchedulerLogger.instance.info("Messaging", "pci update message- with eventID " + eventId + " to state: " + messageState);
        amsMessages.updateMessagesState(eventsListToSend,
                messageState);
    }

    public void initAnalytics(Context applicationContext, String pageId, String bIntVal)
    {
        Infra.instance.initAnalyticsService(applicationContext, pageId, bIntVal);
    }

    /**
     * Adds the welcome message only when the brand's conversation is closed or absent and none is
     * saved yet. Saving it afterwards stops later calls from adding it again until logoutBrand
     * clears it. conversationViewParams must already be set, through initBrand or
     * setConversationViewParams, because its welcome message is read directly.
     */
    public void sendWelcomeMessage(String brandId) {
        if (isConversationClosed(brandId) && !WelcomeMessageHelper.hasWelcomeMessage(brandId)) {
            LPWelcomeMessage lpWelcomeMessage = conversationViewParams.getWelcomeMessage();
            com.evdedex.messaging.model.WelcomeMessageStorage welcomeMessageStorage = new com.evdedex.messaging.model.WelcomeMessageStorage(FirstInterstitialBinding.getInstance().getController());

            welcomeMessageStorage.storeWelcomeMessage(brandId, lpWelcomeMessage);
            amsMessages.notifyMessagesChanged();
            WelcomeMessageHelper.saveWelcomeMessage(brandId, lpWelcomeMessage.toEncryptedJson(false));
        }
    }

    /**
     * Must run before getAccountUtils first builds the masker, which captures these two strings.
     */
    public void loadBrandStrings(Context context) {
        appName = context.getString(R.string.app_name);
        pushTitle = context.getString(R.string.chat_push_title);
    }

    public boolean isInForeground() {
        return inForeground;
    }

    /**
     * A missing conversation counts as closed.
     */
    public boolean isConversationClosed(String brandId) {
        Conversation conversation = conversationManager.getConversation(brandId);
        return conversation == null || conversation.getState() == ConversationState.CLOSE;
    }

    /**
     * A missing dialog counts as closed; the log line shows null or the dialog's state.
     */
    public boolean isDialogClosed(String dialogId) {
        ConversationDetails dialog = dialogManager.getDialog(dialogId);
        if (dialog == null || dialog.getState() == DialogState.CLOSE) {
            SchedulerLogger.instance.debug("Messaging",
                    "isDialogClosed - dialog (dialogId = " + dialogId + ") does not exists or closed." +
                    " (dialog = " + (dialog == null ? "null" : dialog.getState()) + ")");
            return true;
        }
        return false;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isInfraInitialized() {
        return Infra.instance.isInitialized();
    }

    /**
     * Reflects only setConnected; per-brand socket state comes from isBrandConnected.
     */
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isBrandConnected(String brandId) {
        return conversationController.isConnected(brandId);
    }

    /**
     * Returns the precondition failure without sending anything. Null means the typing command was
     * sent to the messaging socket URL for conversationId.
     */
    @Override
    public ActionFailureReason sendChatState(String brand, String conversationId, ChatState chatState) {
        ActionFailureReason reason = checkActionPreconditions(brand, conversationId);

        if(reason != null) {
            return reason;
        }
        SendTypingCommand c = new SendTypingCommand(dialogManager, clientController.getMessagingSocketUrl(conversationId), chatState);
        c.execute();
        return null;
    }

    /**
     * Logs out one brand. The connection drops first, then the stores are released and their
     * caches cleared, the session store is cleared, and the brand's welcome message and saved
     * typed text are removed. Push is unregistered with brandId and appKey, then the message
     * store's brand logout and Infra's lite logout run, and the session is closed last with the
     * hashed brand id.
     */
    public void logoutBrand(String brandId, String appKey, String brandIdHashed) {
        conversationController.logoutBrand(brandId);
        amsMessages.release();
        dialogManager.release();
        dialogManager.clearCache();
        conversationManager.release();
        conversationManager.clearCache();

        sessionStore.clear();

        // Clearing it lets sendWelcomeMessage add a welcome message for this brand again.
        WelcomeMessageHelper.clearWelcomeMessage(brandId);

        SettingsStore.getInstance().remove("KEY_TYPED_TEXT", brandId);

        unregisterPushDefault(brandId, appKey);

        amsMessages.logoutBrand(brandId);

        Infra.instance.liteLogout();

        sessionStore.closeSession( brandId, brandIdHashed);
    }

    /**
     * isUnauthorized becomes LogoutCallback's shouldUnregister flag, which decides when the caller
     * hears of push-unregister success.
     */
    public void logout(Context context, SecondInterstitialBinding binding, boolean isUnauthorized, PushUnregisterType type, final LogoutListener callback) {
        Infra.instance.logout(context, binding, new LogoutCallback(this, context, binding, callback, isUnauthorized, type));
    }

    /**
     * The checks run in order: socket and active conversation first, then the active dialog's
     * state. The first failure is returned and nothing is sent; null means the normal TTR command
     * was executed.
     */
    public ActionFailureReason sendNormalTtr(final String brandId, final String conversationId) {
        ActionFailureReason reason = checkActionPreconditions(brandId, conversationId);

        if(reason != null) {
            return reason;
        }

        ConversationDetails dialog = dialogManager.getActiveDialog();
        reason = checkDialogState(dialog);

        if(reason != null) {
            return reason;
        }

        SendTtrCommand ttrCommand = new SendTtrCommand(conversationManager, brandId,
                clientController.getMessagingSocketUrl(conversationId), TTRType.NORMAL);
        ttrCommand.execute();

        return null;
    }

    /**
     * Same checks as sendNormalTtr; only the TTR type differs.
     */
    public ActionFailureReason sendUrgentTtr(final String brandId, final String conversationId) {
        ActionFailureReason reason = checkActionPreconditions(brandId, conversationId);

        if(reason != null) {
            return reason;
        }

        ConversationDetails dialog = dialogManager.getActiveDialog();
        reason = checkDialogState(dialog);

        if(reason != null) {
            return reason;
        }

        SendTtrCommand ttrCommand = new SendTtrCommand(
                conversationManager,
                brandId,
                clientController.getMessagingSocketUrl(conversationId),
                TTRType.URGENT);
        ttrCommand.execute();

        return null;
    }

    /**
     * inForeground is cleared before any cleanup. The cleanup steps sit in one try, so a failure
     * in any of them is logged and skips the rest. conversationController.moveToBackground always runs
     * afterwards.
     */
    public void moveToBackground(String brandId, long startBackgroundTime) {
        inForeground = false;

        // This runs before and outside the try, so the foreground values are cleared even if a
        // later cleanup step fails.
        FirstInterstitialBinding.getInstance().getController().getSettings().getForegroundValues().clear();
        try {
            ConversationCleaner.clear();
            ClearBrandDataCommand.resetState();
            Infra instance = Infra.instance;
            instance.getAnalyticsService().flushEvents(true);
            instance.getConsumerManager().cancelAuthentication();
            BrandTracker.INSTANCE.onMovedToBackground(brandId);
            // amsMessages.markAllPendingAsFailed() runs only when clientController.isAuthenticated(brandId) is false.
            if (!clientController.isAuthenticated(brandId)) {
                amsMessages.markAllPendingAsFailed().execute();
            }
        } catch (Exception e) {
            SchedulerLogger.instance.logError("Messaging", ErrorCode.ERR_0000006C,
                    "moveToBackground: Failed to clear acknowledged conversations", e);
        }

        conversationController.moveToBackground(brandId, startBackgroundTime);
    }

    /**
     * inForeground is set before initBrand, and the account and auth params are registered before
     * the connection controller moves the brand to the foreground. When the conversation is closed
     * and the auth type is AUTH, the stored welcome message is cleared. authParams must be
     * non-null, since its type is read.
     */
    public void moveToForeground(final String brandId,
                                 final AuthParams authParams,
                                 final com.evdedex.infra.ConversationViewParams conversationViewParams) {
        SchedulerLogger.instance.debug("Messaging", "moveToForeground: brandId = " + brandId);

        inForeground = true;
        initBrand(brandId, authParams, conversationViewParams);
        conversationController.moveToForeground(brandId);

        if (isConversationClosed(brandId) && authParams.getAuthType() == LPAuthenticationType.AUTH) {
            com.evdedex.messaging.model.WelcomeMessageStorage welcomeMessageStorage = new com.evdedex.messaging.model.WelcomeMessageStorage(FirstInterstitialBinding.getInstance().getController());
            welcomeMessageStorage.clearWelcomeMessage(brandId);
        }
    }

    /**
     * Returns without posting when Infra has no application context. Otherwise it posts when the
     * updateNotificationState resource is true or isForce is set. A null user posts a null update,
     * and a non-null user is copied field by field into a new UserInfoUpdate.
     */
    public void updateNotificationState(UserInfo user, boolean isForce) {
        if(Infra.instance.getApplicationContext() == null) {
            return;
        }
        if (DimensionUtils.getBoolean(R.bool.updateNotificationState) || isForce) {
            UserInfoUpdate userUpdate = null;
            if (user != null) {
                userUpdate = new UserInfoUpdate();
                userUpdate.firstName = user.getFirstName();
                userUpdate.lastName = user.getLastName();
                userUpdate.nickname = user.getNickname();
                userUpdate.avatarUrl = user.getAvatarUrl();
                userUpdate.email = user.getEmail();
                userUpdate.phoneNumber = user.getPhoneNumber();
            }
            eventBus.postUserUpdate(userUpdate);
        }
    }

    /**
     * True only when the active dialog is open and not a post-survey.
     */
    public boolean canSendMessages() {
        return checkDialogState(dialogManager.getActiveDialog()) == null;
    }

    public void disconnectBrand(final String subscriptionId) {
        conversationController.disconnect(subscriptionId);
    }

    /**
     * Called by LogoutCallback after the caller has heard of logout success. Caches and session
     * data are cleared before the connections drop. clientProperties must exist, so initialize
     * must have run. Resetting brandAccount makes the next getAccountUtils rebuild the masker with
     * the current account settings.
     */
    public void cleanUpAll()
    {
        conversationManager.clearCache();
        dialogManager.clearCache();
        amsMessages.clearCache();
        sessionStore.clear();
        clientController.clear();
        conversationController.disconnectAll();
        clientProperties.clear();
        SavedFilesCleaner.deleteAll(Infra.instance.getApplicationContext());
        brandAccount = null;
    }

    /**
     * Starts a chain in which each step runs in the previous step's background post-query. The
     * brand's messages are deleted first; then clearConversationsAndMessages, clearDialogs and
     * onDialogsCleared delete the dialogs and conversations and clear each cache. The method
     * returns before any step finishes.
     */
    public void clearAllConversationData(String brandId)
    {
        SchedulerLogger.instance.debug("Messaging", "clearAllConversationData");
        amsMessages.deleteMessagesOfBrand(brandId)
            .setPostQueryOnBackground(messagesRemoved -> clearConversationsAndMessages(brandId, messagesRemoved))
            .execute();
    }

    /**
     * Reconnects without the authenticate flag and with null view params, so the stored
     * conversation view params stay.
     */
    public void reconnect(String brandId, AuthParams authParams)
    {
        SchedulerLogger.instance.debug("Messaging", "reconnect: set a new authentication key for " +
                "brand with lpAuthenticationParams of type " + authParams.getAuthType());

        connectBrand(brandId, authParams, null, false);
    }

    /**
     * Returns false without deleting anything while the brand has an active conversation.
     * Otherwise the three deletions, of closed-dialog messages, closed dialogs and closed
     * conversations, start independently rather than chained. True is returned before they finish,
     * and each deletion logs its count.
     */
    public boolean clearHistory(String brandId)
    {
        if (conversationManager.hasActiveConversation(brandId)) {
            SchedulerLogger.instance.warning("Messaging", "clearHistory: There is an open conversation. Cannot clear history");
            return false;
        }
        amsMessages.deleteMessagesOfClosedDialogs(brandId)
                   .setPostQueryOnBackground(MessagingController::logMessagesRemoved)
                   .execute();
        dialogManager.deleteClosedDialogs(brandId)
                           .setPostQueryOnBackground(MessagingController::logDialogsRemoved)
                           .execute();
        conversationManager.deleteClosedConversations(brandId)
                     .setPostQueryOnBackground(MessagingController::logConversationsRemoved)
                     .execute();

        return true;
    }

    public void registerPush(String subscriptionId, String pushProjectId, String token,
                             PushType pushType, AuthParams authParams, ResultCallback<Void, Exception> callback)
    {
        RegisterPushCommand comp = new RegisterPushCommand(this,
                subscriptionId,
                pushProjectId,
                token,
                pushType,
                authParams,
                callback);
        comp.execute();
    }

    /**
     * Checks socket and active conversation, using conversationId for both. With an open active
     * dialog and close support, only the dialog is closed; otherwise the whole conversation is
     * resolved. Null means a command was started, not that it succeeded.
     */
    public ActionFailureReason closeDialog(final String conversationId) {
        ActionFailureReason reason = checkActionPreconditions(conversationId, conversationId);

        if(reason != null) {
            return reason;
        }

        ConversationDetails details = dialogManager.getActiveDialog();

        if (details != null && details.isOpen() && DialogManager.isCloseDialogSupported()) {
            final CloseDialogCommand closeCommand = new CloseDialogCommand(dialogManager,
                    details.getDialogId(),
                    clientController.getMessagingSocketUrl(conversationId));

            closeCommand.setResponseCallback(new ResultCallback<Integer, Exception>()
            {
                @Override
                public void onError(Exception ex)
                {
                    // The error message is read as an HTTP status. Only 400 escalates to resolving
                    // the whole conversation; other codes just end the attempt.
                    if(Integer.parseInt(ex.getMessage()) == HttpURLConnection.HTTP_BAD_REQUEST) {
                        SchedulerLogger.instance.errorFlowWithException("Messaging",
                                                              FlowTags.DIALOGS,
                                                              ErrorCode.ERR_00000074,
                                                              "Failed to close dialog due to an error (with code 400), closing the whole conversation.",
                                                              ex);
                        new ResolveConversationCommand(conversationManager,
                                conversationId,
                                clientController.getMessagingSocketUrl(conversationId)).execute();
                    }
                    // The callback is detached on both outcomes, so the command holds no reference
                    // to it afterwards.
                    closeCommand.setResponseCallback(null);
                }

                @Override
                public void onSuccess(Integer i)
                {
                    closeCommand.setResponseCallback(null);
                }
            });

            closeCommand.execute();
        } else {
            new ResolveConversationCommand(conversationManager,
                                           conversationId,
                                           clientController.getMessagingSocketUrl(conversationId)).execute();
        }
        return null;
    }

    /**
     * Remove old files from cache & db
     */
    public void removeOlderFiles(String brandId) {
        // Always runs in-process through backgroundActions, even when useService is set. Each type
        // group is trimmed against its own limit read at initialize.
        SchedulerLogger.instance.debug("Messaging", "removeMultipleOlderFiles without service");
        backgroundActions.removeOlderFiles(brandId,
                imageFileCount,
                FileTypeGroups.imageTypes());

        backgroundActions.removeOlderFiles(brandId,
                documentFileCount,
                FileTypeGroups.documentTypes());

        backgroundActions.removeOlderFiles(brandId,
                voiceFileCount,
                FileTypeGroups.voiceTypes());
    }

    /**
     * Connects without the authenticate flag.
     */
    public void connect(String brandId,
                        AuthParams consumerParams,
                        com.evdedex.infra.ConversationViewParams conversationViewParams) {

        connectBrand(brandId, consumerParams, conversationViewParams, false);
    }

    /**
     * initBrand registers the account and auth params before the connection controller connects.
     */
    public void connectBrand(String brandId,
                             AuthParams authParams,
                             com.evdedex.infra.ConversationViewParams conversationViewParams,
                             boolean authenticate) {
        initBrand(brandId, authParams, conversationViewParams);
        SchedulerLogger.instance.debug("Messaging", "Connecting to brand " + brandId);

        conversationController.connect(brandId, authenticate);
    }

    /**
     * Returns -1 when the resend has started, or else the string resource explaining why not. A
     * closed or missing dialog refuses the resend unless the id is TEMP_DIALOG, and masked
     * consumer messages are refused. The lookup and the resend run in the background after this
     * returns, so a later failure is not reported here. For example, a closed dialog d1 returns
     * R.string.resendDialogClosed without any lookup.
     */
    public int resendMessage(String brandId,
                             String conversationId,
                             long messageId,
                             MessagingChatMessage.MessageType messageType)
    {
        if ((isDialogClosed(conversationId)) && !"TEMP_DIALOG".equals(conversationId)) {
            SchedulerLogger.instance.info("Messaging", "Resend message- conversation does not exists or closed.");
            return R.string.resendDialogClosed;
        }

        if (MessagingChatMessage.MessageType.isConsumerMaskedMessage(messageType)) {
            SchedulerLogger.instance.info("Messaging", "Resend message- message is masked, resend is not available.");
            return R.string.resendMaskedMessage;
        }

        // messageId is forwarded to resendMessageByType as the original message time.
        amsMessages.getMessageByEventId(brandId)
            .setPostQueryOnBackground(msg -> resendMessageByType(conversationId, messageType, brandId, messageId, msg))
            .execute();

        return -1;
    }

    /**
     * Download photo from a given URL
     *
     * @param fileType            the file type
     * @param brandId             subscription ID
     * @param dialogId            the dialog ID
     * @param pdfUrl              the download url
     * @param messageRowId        the row-id of the message in DB
     * @param fileRowId           the row-id of the file in DB
     * @param conversationId      the conversation ID
     */
    public void startDownloadPhoto(
            FileSharingType fileType,
            String brandId,
            String dialogId,
            String pdfUrl,
            long messageRowId,
            long fileRowId,
            String conversationId) {

        // In-process downloads show a long toast on failure, posted through Infra's application
        // handler. The service path sends action type 2, with the dialog id under the target-id
        // key and the URL under the file-uri key.
        Context applicationContext = Infra.instance.getApplicationContext();

        if (!useService) {
            backgroundActions.downloadFile(fileType,
                    brandId,
                    dialogId,
                    pdfUrl,
                    messageRowId,
                    fileRowId,
                    conversationId,
                    new com.evdedex.messaging.background.BackgroundActions.DownloadListener()
                    {
                        @Override
                        public void onDoneDownload()
                        {
                            SchedulerLogger.instance.debug("Messaging", "onDoneDownload!");
                        }

                        @Override
                        public void onFailedDownload(Throwable error)
                        {
                            SchedulerLogger.instance.logDebug("Messaging", "onFailedDownload! ", error);

                            Infra.instance.getApplicationHandler().post(() -> Toast.makeText(Infra.instance.getApplicationContext(),
                            R.string.downloadFailed,
                            Toast.LENGTH_LONG)
                            .show());
                        }
            });
        } else {
            SchedulerLogger.instance.debug("Messaging",
                                           "startUploadPhoto: uploading photo using a service");

            Intent intent = new Intent(applicationContext, BackgroundActionsService.class);

            intent.putExtra("extra_action_type",
                    2);
            intent.putExtra("extra_file_type",
                    fileType.ordinal());
            intent.putExtra("service_extra_brand_id",
                    brandId);
            intent.putExtra("service_extra_target_id",
                    dialogId);
            intent.putExtra("service_extra_file_uri",
                    pdfUrl);
            intent.putExtra("service_extra_file_row_id",
                    fileRowId);
            intent.putExtra("service_extra_message_row_id",
                    messageRowId);
            intent.putExtra("extra_conversation_id",
                    conversationId);

            applicationContext.startService(intent);
        }
    }

    /**
     * Passes -1 as the message id.
     */
    public int resendMessageDefault(String brandId, String conversationId, MessagingChatMessage.MessageType messageType)
    {
        return resendMessage(brandId, conversationId, -1, messageType);
    }

    /**
     * Starting the process of creation of OTK for secure Form submission
     *
     * @param url       the form URL
     * @param brandId   subscription ID
     * @param invitationId from event details
     */
    public void sendSecureForm(final String url, final String brandId, final String invitationId)
    {
        // Needs an active dialog; without one, the form and its delivery status are set to ERROR
        // and no token is requested. On token success, the token and signature are stored on the
        // form, and the form's URL, invitation id and title are broadcast under
        // BROADCAST_UPDATE_FORM_URL. On error, the form is marked ERROR the same way.
        ConversationDetails details = dialogManager.getActiveDialog();
        if(details == null) {
            SchedulerLogger.instance.error("Messaging", ErrorCode.ERR_0000006E,
                    "Failed to generate upload token, there's no active dialog!");
            FirstInterstitialBinding.getInstance()
                           .getController()
                           .amsMessages
                           .formsManager
                           .findForm(invitationId)
                           .setFormStatus(Form.FormStatus.ERROR);

            FirstInterstitialBinding.getInstance()
                           .getController()
                           .amsMessages
                           .setFormDeliveryStatus(FirstInterstitialBinding.getInstance().getController().amsMessages.formsManager.findForm(invitationId), DeliveryStatus.ERROR);
            return;
        }

        final GenerateUploadTokenCommand fetchTokenCommand = new GenerateUploadTokenCommand(clientController.getMessagingSocketUrl(brandId), url, details.getDialogId(), invitationId, new ResultCallback<Object, Throwable>()
        {
            @Override
            public void onSuccess(Object o)
            {
                amsMessages.formsManager.setToken(invitationId,
                        ((UploadTokenRequest.Response.TokenData) o).token,
                        ((UploadTokenRequest.Response.TokenData) o).signature);

                Form form = amsMessages.formsManager.findForm(invitationId);
                if(form == null)
                {
                    SchedulerLogger.instance.debug("Messaging", "no form was found ");
                    return;
                }

                String formUrl = form.getUrl();
                SchedulerLogger.instance.debug("Messaging", "url = " + formUrl);

                Bundle data = new Bundle();
                data.putString("url", formUrl);
                data.putString("invitation_id", invitationId);
                data.putString("form_title", form.getTitle());
                SchedulerLogger.instance.debug("Messaging", "Sending PCI update invitationId = " + SchedulerLogger.instance.maskSensitive(invitationId)
                                             + " form title" + " : " + SchedulerLogger.instance.maskSensitive(form.getTitle()));
                com.evdedex.infra.utils.BroadcastSender.send("BROADCAST_UPDATE_FORM_URL", data);
            }

            @Override
            public void onError(Throwable throwable) {
                SchedulerLogger.instance.logWarning("Messaging", "an error during generating OTK",
                        throwable);
                FirstInterstitialBinding.getInstance()
                               .getController()
                               .amsMessages
                               .formsManager
                               .findForm(invitationId)
                               .setFormStatus(Form.FormStatus.ERROR);

                FirstInterstitialBinding.getInstance()
                               .getController()
                               .amsMessages
                               .setFormDeliveryStatus(FirstInterstitialBinding.getInstance().getController().amsMessages.formsManager.findForm(invitationId), DeliveryStatus.ERROR);
            }
        });

        fetchTokenCommand.execute();
    }

    /**
     * Sends the rating without any precondition checks.
     */
    public void sendRating(String brandId, String conversationId, int givingRating, int ratingTypeId)
    {
        SendChatStateCommand comp = new SendChatStateCommand(clientController.getMessagingSocketUrl(brandId),
                conversationId,
                givingRating,
                ratingTypeId);
        comp.execute();
    }

    /**
     * Start upload photo for background service
     *
     * @param fileType    The file type
     * @param brandId          subscription ID
     * @param conversationId      conversation ID
     * @param uriStr      file URI
     * @param captionMessage     image caption
     * @param fromCamera  if photo is from a camera
     **/
    public void startUploadPhoto(FileSharingType fileType,
                                 String brandId,
                                 String conversationId,
                                 String uriStr,
                                 String captionMessage,
                                 boolean fromCamera) {

        // The service path sends action type 1 with the caption and camera flag. The in-process
        // path shows a long toast on failure and only logs success.
        Context applicationContext = Infra.instance.getApplicationContext();

        if (useService) {
            SchedulerLogger.instance.debug("Messaging", "startUploadPhoto: uploading photo using a service");

            Intent intent = new Intent(applicationContext, BackgroundActionsService.class);

            intent.putExtra("extra_action_type",
                    1);
            intent.putExtra("extra_file_type",
                    fileType.ordinal());
            intent.putExtra("service_extra_brand_id",
                    brandId);
            intent.putExtra("service_extra_target_id",
                    conversationId);
            intent.putExtra("service_extra_file_uri",
                    uriStr);
            intent.putExtra("service_extra_file_caption",
                    captionMessage);
            intent.putExtra("service_extra_image_from_camera",
                    fromCamera);

            applicationContext.startService(intent);
        } else {
            SchedulerLogger.instance.debug("Messaging", "startUploadPhoto: uploading photo without a service");

            backgroundActions.uploadFile(fileType,
                    brandId,
                    conversationId,
                    uriStr,
                    captionMessage,
                    fromCamera,
                    new com.evdedex.messaging.background.BackgroundActions.UploadListener()
                    {
                        @Override
                        public void onFailedUpload(Throwable error)
                        {
                            SchedulerLogger.instance.logDebug("Messaging", "onFailedUpload! ", error);

                            Infra.instance.getApplicationHandler().post(() -> Toast.makeText(Infra.instance.getApplicationContext(),
                                    R.string.uploadFailed,
                                    Toast.LENGTH_LONG)
                                    .show());
                        }

                        @Override
                        public void onDoneUpload()
                        {
                            SchedulerLogger.instance.debug("Messaging", "onDoneUpload!");
                        }
                    });
        }
    }

    /**
     * A null consumerId makes reSendForm send through SendFormWithoutTokenCommand.
     */
    public void reSendFormDefault(String messageId)
    {
        reSendForm(messageId, null);
    }

    public com.evdedex.infra.ConversationViewParams getConversationViewParams() {
        return conversationViewParams;
    }

    public void sendTextMessage(String targetId,
                                String brandId,
                                String text,
                                DeliveryStatusUpdateInfo builder) {
        // When the config is null or its getServerMessage() text is empty, nothing is sent and the attempt is
        // only logged.
        com.evdedex.infra.utils.MessageMasker account = getAccountUtils(brandId);
        // The masker is null when none has been built and the brand has no account, which leaves
        // the payload null.
        MessagePayload consumerConfig = account == null ? null : account.createPayload(text, true);
        if(consumerConfig != null && !TextUtils.isEmpty(consumerConfig.getServerMessage()))
        {
            new SendMessageCommand(this, targetId, brandId, consumerConfig, builder).execute();
        } else {
            SchedulerLogger.instance.info("Messaging", "cannot send empty message");
        }
    }

    public Context getApplicationContext()
    {
        return Infra.instance.getApplicationContext();
    }

    public void sendSurveyResponse(String brandId, String consumerId, String surveyQuestionId, int surveyId, DeliveryStatus deliveryStatus, DeliveryStatusUpdateInfo deviceDetailsBuilder)
    {
        SendSurveyResponseCommand comp = new SendSurveyResponseCommand(clientController.getMessagingSocketUrl(brandId), brandId, consumerId, surveyQuestionId, surveyId, deliveryStatus, deviceDetailsBuilder);
        comp.execute();
    }

    public InMemorySettings getSettings()
    {
        return settings;
    }

    /**
     * The consumer's id for the brand, which the consumer's messages are sent from; null before
     * the server gave it.
     */
    public String getOriginatorId(String brandId)
    {
        return sessionStore.getConsumerId(brandId);
    }

    /**
     * Sends a text message; the same as sendTextMessage.
     */
    public void sendMessage(String targetId, String brandId, String text, DeliveryStatusUpdateInfo builder)
    {
        sendTextMessage(targetId, brandId, text, builder);
    }

    /**
     * A tap on a failed file message sends its stored file again; the result is resendMessage's
     * (-1 when the resend started, else the text resource telling why not).
     */
    public int getErrorTextRes(MessagingChatMessage message, app.profile.FileMessage fileMessage, long fileRowId,
                               MessagingChatMessage.MessageType messageType)
    {
        return resendMessage(message.getEventId(), message.getDialogId(), fileRowId, messageType);
    }

    public PendingIntent getImageServicePendingIntent()
    {
        return imageServicePendingIntent;
    }

    public void setImageServicePendingIntent(PendingIntent imageServicePendingIntent)
    {
        this.imageServicePendingIntent = imageServicePendingIntent;
    }
}
