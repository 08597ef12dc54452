package com.evdedex.infra.analytics.d_2;

import com.evdedex.infra.Infra;
import com.evdedex.infra.analytics.EventName;
import com.evdedex.infra.analytics.AnalyticsEvent;
import com.evdedex.infra.analytics.c_2;

/**
 * Reports the consumer's new-conversation requests and their outcome to the analytics service.
 */
public class b_2 {

    public static final b_2 b = new b_2();

    /** A new conversation was requested for the engagement and campaign. */
    public void c(String accountId, String sessionId, String engagementId, String contextId, String campaignId) {
        Infra.instance.getAnalyticsService().n(new AnalyticsEvent(EventName.ConsumerAction.REQUEST_CONVERSATION,
                new c_2("account_id", accountId),
                new c_2("session_id", sessionId),
                new c_2("engagement_id", engagementId),
                new c_2("context_id", contextId),
                new c_2("campaign_id", campaignId)));
    }

    /** The server answered a new-conversation request: success, the conversation and any details. */
    public void e(String accountId, String sessionId, boolean success, String conversationId, String campaignId,
                  String details) {
        Infra.instance.getAnalyticsService().n(new AnalyticsEvent(EventName.ConsumerAction.START_NEW_CONVERSATION,
                new c_2("account_id", accountId),
                new c_2("session_id", sessionId),
                new c_2("isSuccessRequest", success),
                new c_2("conversation_id", conversationId),
                new c_2("campaign_id", campaignId),
                new c_2("error_message", details)));
    }
}
