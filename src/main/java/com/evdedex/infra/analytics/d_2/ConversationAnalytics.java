package com.evdedex.infra.analytics.d_2;

import com.evdedex.infra.Infra;
import com.evdedex.infra.analytics.EventName;
import com.evdedex.infra.analytics.AnalyticsEvent;
import com.evdedex.infra.analytics.EventParam;

/**
 * Reports the consumer's new-conversation requests and their outcome to the analytics service.
 */
public class ConversationAnalytics {

    public static final ConversationAnalytics instance = new ConversationAnalytics();

    /** A new conversation was requested for the engagement and campaign. */
    public void trackConversationRequest(String accountId, String sessionId, String engagementId, String contextId, String campaignId) {
        Infra.instance.getAnalyticsService().trackEvent(new AnalyticsEvent(EventName.ConsumerAction.REQUEST_CONVERSATION,
                new EventParam("account_id", accountId),
                new EventParam("session_id", sessionId),
                new EventParam("engagement_id", engagementId),
                new EventParam("context_id", contextId),
                new EventParam("campaign_id", campaignId)));
    }

    /** The server answered a new-conversation request: success, the conversation and any details. */
    public void trackNewConversationStarted(String accountId, String sessionId, boolean success, String conversationId, String campaignId,
                  String details) {
        Infra.instance.getAnalyticsService().trackEvent(new AnalyticsEvent(EventName.ConsumerAction.START_NEW_CONVERSATION,
                new EventParam("account_id", accountId),
                new EventParam("session_id", sessionId),
                new EventParam("isSuccessRequest", success),
                new EventParam("conversation_id", conversationId),
                new EventParam("campaign_id", campaignId),
                new EventParam("error_message", details)));
    }
}
