/*
 * Fetches one agent's profile over HTTPS and stores it through the controller's users store. The
 * constructor only keeps its arguments, and execute builds a GET request, attaches a callback and
 * hands the request to RequestExecutor. On success the JSON body is mapped field by field onto a
 * MessagingUserProfile. A failed or unreadable answer is only logged.
 */
package com.evdedex.messaging.network.http;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.request.HttpGetRequest;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.messaging.model.MessagingUserProfile;

import org.json.JSONException;
import org.json.JSONObject;

import logging.SchedulerLogger;
import messaging.MessagingController;
import network.RequestExecutor;

/**
 * Fetches the profile of the agent of a conversation from the conversation's request domain and
 * keeps it in the users store, where the conversation screen reads the agent's name and avatar.
 */
public class AgentDetailsRequest {
    private final MessagingController session;
    private final String domain;
    private final String agentId;
    private final String conversationId;
    private final boolean agentChanged;

    /** agentChanged: whether the conversation got a new agent; kept in the log. */
    public AgentDetailsRequest(MessagingController session, String domain, String agentId, String conversationId, boolean agentChanged) {
        this.session = session;
        this.domain = domain;
        this.agentId = agentId;
        this.conversationId = conversationId;
        this.agentChanged = agentChanged;
    }

    public void execute() {
        // The path is /api/agent/<agentId>/profile on the given domain, and both values are put
        // into it as they are, without encoding.
        HttpRequest request = new HttpGetRequest(String.format("https://%1$s/api/agent/%2$s/profile", domain, agentId));
        // The timeout is 30000 ms, which is 30 seconds.
        request.setTimeout(30000);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    // optString with a null fallback makes a missing name field null instead of an
                    // empty string.
                    MessagingUserProfile profile = new MessagingUserProfile(json.optString("firstName", null), json.optString("lastName", null));
                    profile.setUserId(agentId);
                    profile.setNickname(json.optString("nickname", null));
                    profile.setAvatarUrl(json.optString("avatarUrl", null));
                    // The employeeId field is kept as the profile's description.
                    profile.setDescription(json.optString("employeeId", null));
                    session.amsUsers.updateUserProfile(profile);
                    SchedulerLogger.instance.debug("AgentDetailsRequest", "Agent " + agentId + " of conversation " + conversationId + " stored, agent changed: " + agentChanged);
                } catch (JSONException | NullPointerException e) {
                    SchedulerLogger.instance.logWarning("AgentDetailsRequest", "Unreadable agent profile of conversation " + conversationId, e);
                }
            }

            @Override
            public void onError(Exception error) {
                // A transport failure is only logged, and nothing is retried.
                SchedulerLogger.instance.logWarning("AgentDetailsRequest", "Could not fetch agent " + agentId + " of conversation " + conversationId, error);
            }
        });
        RequestExecutor.execute(request);
    }
}
