// Stand-in (stubs/): the in-memory state of the messaging service stand-in (MessagingServer): per brand its
// engagement, monitoring visits, consumers with their session tokens, agents and conversations with their
// events. README names it.
package messagingserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessagingState {
    public final Map<String, Brand> brands = new LinkedHashMap<>();
    public final Map<String, Agent> agents = new LinkedHashMap<>();
    public boolean photoSharing = true;
    public int logLines;
    int subscriptions;

    /** The brand, set up with one engagement and one agent the first time it is named. */
    public synchronized Brand brand(String id) {
        return brands.computeIfAbsent(id, k -> {
            Brand b = new Brand(k, 1000L + brands.size(), new Agent("agent-" + (agents.size() + 1), "Sam", "Taylor", "Sam"));
            agents.put(b.agent.id, b.agent);
            return b;
        });
    }

    public static final class Agent {
        public final String id, firstName, lastName, nickname;

        Agent(String id, String firstName, String lastName, String nickname) {
            this.id = id;
            this.firstName = firstName;
            this.lastName = lastName;
            this.nickname = nickname;
        }
    }

    public static final class Brand {
        public final String id;
        public final long campaignId, engagementId;
        public final String engagementName = "Customer help", connectorId;
        public final Agent agent;
        /** Whether monitoring offers an engagement (the chat) to the brand's visitors. */
        public boolean engagementAvailable = true;
        public boolean autoMessages;
        public int engagementLookups, eventManagerEvents;
        public final List<JSONObject> reports = new ArrayList<>();
        /** Monitoring session id to its visitor id. */
        public final Map<String, String> visitors = new LinkedHashMap<>();
        public final Map<String, Consumer> consumersByToken = new LinkedHashMap<>();
        /** The identity provider's consumer for each signed-in auth code. */
        final Map<String, Consumer> consumersByAuthCode = new LinkedHashMap<>();
        public final Map<String, Conversation> conversations = new LinkedHashMap<>();

        Brand(String id, long campaignId, Agent agent) {
            this.id = id;
            this.campaignId = campaignId;
            this.engagementId = campaignId * 10 + 1;
            this.connectorId = "connector-" + campaignId;
            this.agent = agent;
        }

        /** The monitoring session: a known one is kept, else a new one (with the given or a new visitor). */
        String visit(String sessionId, String visitorId) {
            if (sessionId != null && visitors.containsKey(sessionId)) return sessionId;
            String session = "session-" + UUID.randomUUID();
            visitors.put(session, visitorId != null ? visitorId : "visitor-" + UUID.randomUUID());
            return session;
        }

        /**
         * The identity provider: an auth code (a signed-in customer) always maps to the same consumer; without
         * one (before signing in) each call makes a new anonymous consumer. Each call gives a new token.
         */
        Consumer authenticate(String authCode) {
            Consumer c = authCode.isEmpty() ? null : consumersByAuthCode.get(authCode);
            if (c == null) {
                c = new Consumer("consumer-" + UUID.randomUUID(), authCode.isEmpty() ? null : authCode);
                if (!authCode.isEmpty()) consumersByAuthCode.put(authCode, c);
            }
            consumersByToken.values().remove(c);
            c.token = "token-" + UUID.randomUUID();
            consumersByToken.put(c.token, c);
            return c;
        }

        List<Conversation> conversationsOf(Consumer c) {
            List<Conversation> list = new ArrayList<>();
            for (Conversation conversation : conversations.values()) if (conversation.consumer == c) list.add(conversation);
            return list;
        }

        Conversation openConversationOf(Consumer c) {
            for (Conversation conversation : conversationsOf(c)) if (conversation.state.equals("OPEN")) return conversation;
            return null;
        }

        Conversation newConversation(Consumer c, JSONObject campaignInfo) {
            Conversation conversation = new Conversation(UUID.randomUUID().toString(), id, c, campaignInfo);
            conversations.put(conversation.id, conversation);
            return conversation;
        }
    }

    public static final class Consumer {
        public final String id, authCode;
        public String token, firstName, lastName, nickname, pushToken;

        Consumer(String id, String authCode) {
            this.id = id;
            this.authCode = authCode;
        }

        JSONObject profile() throws JSONException {
            return new JSONObject().put("userId", id).put("firstName", firstName).put("lastName", lastName).put("nickname", nickname);
        }
    }

    /** A conversation and its one (main) dialog, whose id is the conversation's. */
    public static final class Conversation {
        public final String id, brandId;
        public final Consumer consumer;
        public final JSONObject campaignInfo;
        public final long startTs = System.currentTimeMillis();
        public long endTs = -1;
        public String state = "OPEN", closeReason, ttrType = "NORMAL";
        public Agent agent;
        public final List<Event> events = new ArrayList<>();
        public int consumerMessages;
        public Object consumerChatState;
        public JSONObject survey;
        /** The slots the agent offered for a call, by id, with their start (epoch milliseconds). */
        public final Map<String, Long> offeredSlots = new LinkedHashMap<>();

        Conversation(String id, String brandId, Consumer consumer, JSONObject campaignInfo) {
            this.id = id;
            this.brandId = brandId;
            this.consumer = consumer;
            this.campaignInfo = campaignInfo;
        }

        Event add(String originatorId, JSONObject event) {
            Event e = new Event(events.size(), originatorId, event);
            events.add(e);
            return e;
        }

        void close(String reason) {
            if (!state.equals("OPEN")) return;
            state = "CLOSE";
            closeReason = reason;
            endTs = System.currentTimeMillis();
        }

        JSONObject details() throws JSONException {
            JSONArray participants = new JSONArray().put(new JSONObject().put("id", consumer.id).put("role", "CONSUMER"));
            if (agent != null) participants.put(new JSONObject().put("id", agent.id).put("role", "ASSIGNED_AGENT"));
            JSONObject dialog = new JSONObject().put("dialogId", id).put("state", state).put("dialogType", "MAIN")
                    .put("channelType", "MESSAGING").put("creationTs", startTs).put("endTs", endTs)
                    .put("participants", participants).put("closedBy", closeReason);
            return new JSONObject().put("convId", id).put("brandId", brandId).put("state", state).put("stage", state)
                    .put("startTs", startTs).put("endTs", endTs).put("ttr", new JSONObject().put("ttrType", ttrType))
                    .put("participants", participants).put("dialogs", new JSONArray().put(dialog))
                    .put("closeReason", closeReason).put("campaignInfo", campaignInfo);
        }
    }

    public static final class Event {
        public final int sequence;
        public final String originatorId;
        public final long serverTimestamp = System.currentTimeMillis();
        public final JSONObject event;

        Event(int sequence, String originatorId, JSONObject event) {
            this.sequence = sequence;
            this.originatorId = originatorId;
            this.event = event;
        }

        JSONObject toJson(Conversation c) throws JSONException {
            return new JSONObject().put("sequence", sequence).put("originatorId", originatorId).put("serverTimestamp", serverTimestamp)
                    .put("conversationId", c.id).put("dialogId", c.id).put("event", event);
        }
    }
}
