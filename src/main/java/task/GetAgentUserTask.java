/*
 * Starts a request for details of the agent assigned to the brand's active conversation. The
 * agentFetched flag in the conversation state makes later runs succeed at once. Every other path
 * sets that flag through finish and reports success, including the paths where no request is made.
 */
package task;

import android.text.TextUtils;

import com.evdedex.messaging.network.http.AgentDetailsRequest;

import app.profile.ConversationDetails;
import logging.SchedulerLogger;
import messaging.MessagingController;

public class GetAgentUserTask extends SocketCallbackTask {

    private final MessagingController session;

    public GetAgentUserTask(MessagingController session) {
        this.session = session;
    }

    /**
     * Logs the reason, marks the agent as fetched so later runs skip straight to success, and
     * completes the task.
     */
    private void finish(String message) {
        SchedulerLogger.INSTANCE.debug("GetAgentUserTask", message);
        session.conversationController.getConversationState(brandId).setAgentFetched(true);
        callback.onSuccess();
    }

    @Override
    public void execute() {

        if (session.conversationController.getConversationState(brandId).isAgentFetched()) {
            callback.onSuccess();
            return;
        }

        SchedulerLogger.INSTANCE.info("GetAgentUserTask", "Running get updated user task...");

        ConversationDetails activeConversation = session.dialogManager.getActiveConversation();
        // A missing or inactive conversation still sets the flag, so it is not checked again while
        // the flag stays set.
        if (activeConversation == null || !activeConversation.isActive()) {
            finish("No active conversation");
            return;
        }

        String agentId = activeConversation.getAgentId();
        if (TextUtils.isEmpty(agentId)) {
            finish("No assigned agent for current conversation");
            return;
        }

        // call to get agent details
        new AgentDetailsRequest(session, activeConversation.getRequestDomain(), agentId, activeConversation.getConversationId(), false).execute();

        // finish runs right after the request is started, so the task reports success whatever
        // that request later returns.
        finish("Bringing assigned agent details...");
    }

}
