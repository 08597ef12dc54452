/*
 * Opens a new conversation for a brand by sending a conversation request over the brand's
 * connection URL, then reconciles local state with the reply. getData builds the body, fills in
 * campaignId as a side effect and reports an analytics event; the response parser then renames the
 * temporary conversation and dialog to the server's id on a 2xx reply, or logs a failure. A
 * StringResponse of 400 or higher, or a lost request, marks the temporary conversation, its dialog
 * and the pending message as errors. Events are logged through logNewConversationEvent, which
 * reads the campaignId that getData stored, so getData must run before a response arrives.
 */
package conversation.request;

import android.text.TextUtils;

import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.Infra;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.eventmanager.Event;
import com.evdedex.infra.utils.SessionInfo;
import com.evdedex.messaging.model.MessagingChatMessage;

import api.BaseRequest;
import api.RequestConversation;
import api.RequestConversationBody;
import api.StringResponse;

import app.profile.ConversationData;

import logging.SchedulerLogger;

import messaging.MessagingController;

import socket.BaseResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NewConversationRequest extends BaseRequest<RequestConversation.Response, NewConversationRequest> {

    private final String brandId;
    private final String conversationId;
    private final MessagingController session;
    private String sourceUrl = "";
    private TTRType ttrType = TTRType.NORMAL;
    /**
     * Stays null until getData copies it from the request body; the event logging in the response
     * handler reads this value.
     */
    private String campaignId;
    private String messageId;
    /**
     * Id of the temporary conversation created on the client; matchesConversation compares the
     * stored conversation's id against it.
     */
    private String clientRequestId;


    @Override
    protected String getRequestName() {
        return "NewConversationRequest";
    }

    public NewConversationRequest(MessagingController session,
                                  String conversationId, String brandId,
                                  String clientRequestId, String messageId) {
        // The base request gets the brand's connection URL from the client controller, not the
        // bare brand id.
        super(session.clientController.getConnectionUrl(brandId));

        this.session = session;
        this.brandId = brandId;
        this.conversationId = conversationId;
        this.clientRequestId = clientRequestId;
        this.messageId = messageId;
    }

    /**
     * Set messages as error.
     */
    private void markMessagesAsError() {
        // Builds a partial ConversationData keyed by this request's id, client request id, brand
        // and conversation so the conversation and dialog managers update the matching records;
        // the message named by messageId is then set to ERROR.
        ConversationData conversation = new ConversationData();
        conversation.requestId = getRequestId();
        conversation.clientRequestId = clientRequestId;
        conversation.brandId = brandId;
        conversation.conversationId = conversationId;

        //set message as error
        session.conversationManager.updateConversation(conversation, false).execute();
        // Unlike the success path, these updates use execute rather than executeSync, so the error
        // marking does not wait for them to finish.
        session.dialogManager.updateDialog(conversation, false).execute();
        session.amsMessages.updateMessageState(messageId, MessagingChatMessage.MessageState.ERROR);
    }

    /**
     * Check if this request is still holds the
     * conversation state.
     *
     * @return <code>true</code> if this request still
     * holds the conversation state. <code>False</code> otherwise.
     */
    private boolean matchesConversation() {
        // True only when a conversation is stored under conversationId and its id equals
        // clientRequestId; a missing conversation yields false without calling getId.
        return session.conversationManager.getConversation(conversationId) != null &&
                session.conversationManager.getConversation(conversationId).getId().equals(clientRequestId);
    }

    private void logNewConversationEvent(String entity, boolean status, Integer statusCode, String additionalDetails) {
        try {
            // A null statusCode (the success case) is passed on as a null code string; for example
            // 400 becomes "400".
            String code = null;
            if (statusCode != null) {
                code = String.valueOf(statusCode);
            }
            Infra
                    .instance
                    .getEventManagerService()
                    .withConversationId(entity)
                    .logEvent(
                            brandId,
                            campaignId,
                            status,
                            Event.CONVERSATION,
                            code,
                            additionalDetails,
                            session.getApplicationContext());

            // Any exception from the event manager or analytics is caught and logged at info
            // level, so logging can never break response handling.
            com.evdedex.infra.analytics.d_2.ConversationAnalytics.instance.trackNewConversationStarted(
                    session.clientController.getAccount(
                            brandId).getId(),
                    SessionInfo.getInstance().getId(),
                    status,
                    entity,
                    campaignId,
                    additionalDetails);

        } catch (Exception e) {SchedulerLogger.INSTANCE.info("NewConversationRequest", "Failed to log new conversation event: " + e);}
    }

    @Override
    protected String getData() {
        // Campaign info comes from the session's current conversation view parameters at the
        // moment the body is built.
        final com.evdedex.infra.CampaignInfo campaignInfo = session.getConversationViewParams().getCampaignInfo();
        SchedulerLogger.INSTANCE.debug("NewConversationRequest", "getData: campaignInfo = " + campaignInfo);
        final RequestConversationBody requestBody = new RequestConversationBody(sourceUrl, ttrType, brandId, "", campaignInfo);
        // The request id is embedded in the JSON so the reply can be matched back to this request.
        final String toPost = requestBody.toJsonString(getRequestId());

        // Stored for later use by logNewConversationEvent when the response comes in.
        campaignId = requestBody.campaignId;

        com.evdedex.infra.analytics.d_2.ConversationAnalytics.instance.trackConversationRequest(
                session.clientController.getAccount(
                        brandId).getId(),
                SessionInfo.getInstance().getId(),
                requestBody.engagementId,
                requestBody.contextId,
                campaignId);

        return toPost;
    }

    @Override
    protected BaseResponseParser<RequestConversation.Response, NewConversationRequest> getResponseHandler() {
        return new BaseResponseParser<RequestConversation.Response, NewConversationRequest>() {
            @Override
            protected boolean handle(RequestConversation.Response responseBody) {
                final String entity = responseBody.getBody().conversationId;
                int statusCode = responseBody.code;

                // Any code from 200 to 299 counts as success, e.g. 201; 300 or 400 falls to the
                // failure branch.
                if (statusCode >= 200 && statusCode < 300) {
                    // Status code 2xx is a successful operation. E.g. "201: Creted"
                    SchedulerLogger.INSTANCE.debug("NewConversationRequest", "Succeeded, create conversation response code: " + responseBody.code);
                    logNewConversationEvent(entity, true, null, null);
                    // The temp conversation and its dialog (the main dialog has the conversation's
                    // id) take the id the server gave.
                    ConversationData conversation = new ConversationData();
                    // Keyed by this request's id so the manager can find the temporary
                    // conversation and give it the server-assigned id.
                    conversation.requestId = getRequestId();
                    conversation.brandId = brandId;
                    conversation.conversationId = entity;
                    // Runs synchronously so the conversation record is updated before the dialog
                    // is adopted under the same id.
                    session.conversationManager.updateConversation(conversation, false).executeSync();
                    // The server's conversation id is used both as the dialog id and as the
                    // conversation id.
                    session.dialogManager.adoptTempDialog(entity, entity);

                } else {
                    SchedulerLogger.INSTANCE.error("NewConversationRequest", ErrorCode.ERR_000000AB,
                            "Error, create conversation response code: " + responseBody.code);

                    // On failure the code and the full response body text are passed as the
                    // event's details.
                    logNewConversationEvent(entity, false, responseBody.code, responseBody.getBody().toString());
                }
                return true;
            }

            @Override
            protected RequestConversation.Response parse(JSONObject body) throws JSONException {
                return new RequestConversation.Response(body);
            }

            @Override
            public String getMessageType() {
                return "cm.RequestConversationResponse";
            }

            @Override
            public BaseResponseParser getParser(String eventType) {
                BaseResponseParser parser = findParser(eventType);
                // Falls back to this parser when findParser has nothing for the event type.
                return null != parser ? parser : this;
            }

            @Override
            protected BaseResponseParser findParser(String eventType) {
                // Catch the string response
                if (TextUtils.equals(eventType, "StringResponse")) {
                    return new BaseResponseParser<StringResponse, NewConversationRequest>() {
                        @Override
                        protected boolean handle(StringResponse parsedResponse) {
                            SchedulerLogger.INSTANCE.info("NewConversationRequest", "Received String response (" + parsedResponse.code + ").");

                            // Only codes of 400 and above are handled here; e.g. 200 returns
                            // false, leaving the response unhandled by this parser.
                            if (parsedResponse.code >= 400) {
                                SchedulerLogger.INSTANCE.error("NewConversationRequest", ErrorCode.ERR_000000AD,
                                        "Bad response (" + parsedResponse.code + ") for newConversationRequest, " +
                                                "Changing all messages of this conversation to error state" +
                                                "\nString response: " + SchedulerLogger.INSTANCE.maskSensitive(parsedResponse));
                                markMessagesAsError();
                                return true;
                            }

                            return false;
                        }

                        @Override
                        protected StringResponse parse(JSONObject body) throws JSONException {
                            return new StringResponse(body);
                        }

                        @Override
                        public String getMessageType() {
                            return "StringResponse";
                        }
                    };
                }

                return super.findParser(eventType);
            }

            @Override
            protected void onRequestLost() {
                super.onRequestLost();
                // Changing all messages as error state
                if (matchesConversation()) {
                    // Messages are marked as errors only while the stored conversation still
                    // carries this request's client request id; otherwise the lost request is just
                    // passed to the base handling.
                    SchedulerLogger.INSTANCE.error("NewConversationRequest", ErrorCode.ERR_000000AC,
                            getRequestId() + ": Request lost (socket closed) for newConversationRequest, " +
                                    "Changing all messages of this conversation to error state");
                    markMessagesAsError();
                }
            }
        };
    }
}
