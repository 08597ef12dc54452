// Stand-in (stubs/): the chat SDK's messaging service, which can't be had here. One small server on
// 127.0.0.1 that keeps its state in memory and computes every answer from the requests and that state:
// HTTPS (the JDK's server, a certificate for "localhost" made at start) for the CSDS look-up, the
// monitoring module's engagement and report calls, the identity provider, site settings,
// configuration.json, the LP tag features, agent profiles, loggos, event manager and push
// registration; and a secure WebSocket (Java-WebSocket) for the consumer's messaging socket, which
// speaks the SDK's JSON frames: clock, user profile, conversation subscription and requests, messaging
// event subscription, publish (an agent joins each new conversation and answers each message, offers a
// call's slots as a structured-content button when asked for a call and acknowledges the slot booked), chat
// state, and conversation/dialog field updates (resolve, close). README names it.
//
// The SDK's CSDS host is its own setting (string csdsDomain and friends: localhost:PORT); the CSDS
// answer names every other service at this server's addresses.
package messagingserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import okhttp3.tls.HeldCertificate;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessagingServer {
    private static final char[] PASSWORD = "changeit".toCharArray();

    public final MessagingState state = new MessagingState();
    private final HeldCertificate certificate;
    private final HttpsServer https;
    private final Socket socket;
    private final ExecutorService workers = Executors.newFixedThreadPool(4);
    private final ScheduledExecutorService agentClock = Executors.newSingleThreadScheduledExecutor();
    /** Print one line per request and frame on stdout. */
    public volatile boolean log;

    private MessagingServer(int port) throws Exception {
        certificate = new HeldCertificate.Builder().commonName("localhost")
                .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").build();
        // Under Robolectric, Conscrypt is the first security provider, and the JDK's own TLS then can't start
        // (its EC groups ask Conscrypt for their parameters); so the server speaks TLS through Conscrypt, as the
        // app's clients do, and through the JDK's TLS only where there is no Conscrypt.
        Provider tls = Security.getProvider("Conscrypt");
        try {
            if (tls == null) tls = (Provider) Class.forName("org.conscrypt.OpenSSLProvider").getConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            tls = null;
        }
        KeyStore keys = keyStore();
        keys.setKeyEntry("server", certificate.keyPair().getPrivate(), PASSWORD, new Certificate[]{certificate.certificate()});
        KeyManagerFactory kmf = tls == null ? KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                : KeyManagerFactory.getInstance("PKIX", tls);
        kmf.init(keys, PASSWORD);
        TrustManagerFactory tmf = tls == null ? TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                : TrustManagerFactory.getInstance("PKIX", tls);
        tmf.init(trust());
        SSLContext ssl = tls == null ? SSLContext.getInstance("TLS") : SSLContext.getInstance("TLS", tls);
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        https = bind(port);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", this::serve);
        https.setExecutor(workers);
        socket = new Socket(ssl);
    }

    /** Binds the fixed port; while another run holds it, waits and tries again (up to ten minutes). */
    private static HttpsServer bind(int port) throws Exception {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port);
        for (int attempt = 0; ; attempt++) {
            try {
                return HttpsServer.create(address, 0);
            } catch (BindException e) {
                if (attempt >= 600) throw e;
                Thread.sleep(1000);
            }
        }
    }

    public static MessagingServer start(int port) throws Exception {
        MessagingServer server = new MessagingServer(port);
        server.https.start();
        server.socket.start();
        server.socket.started.await(30, TimeUnit.SECONDS);
        return server;
    }

    public String domain() { return "localhost:" + https.getAddress().getPort(); }

    public String socketDomain() { return "localhost:" + socket.getPort(); }

    /** Writes a PKCS12 trust store holding this server's certificate (password "changeit") and returns it. */
    public File trustStore() throws Exception {
        KeyStore trust = trust();
        File file = File.createTempFile("messaging-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, PASSWORD);
        }
        return file;
    }

    private static KeyStore keyStore() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        return store;
    }

    private KeyStore trust() throws Exception {
        KeyStore trust = keyStore();
        trust.setCertificateEntry("messaging-server", certificate.certificate());
        return trust;
    }

    public void stop() throws InterruptedException {
        https.stop(0);
        socket.stop(1000);
        agentClock.shutdownNow();
        workers.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        MessagingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18443);
        server.log = true;
        System.out.println("Messaging server on https://" + server.domain() + " and wss://" + server.socketDomain());
    }

    // ------------------------------------------------------------------ HTTPS

    private static final Pattern CSDS = Pattern.compile("/csdr/account/([^/]+)/service/baseURI\\.json");
    private static final Pattern ACCOUNT = Pattern.compile("/api/account/([^/]+)/(.+)");
    private static final Pattern AGENT = Pattern.compile("/api/agent/([^/]+)/profile");

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        String path = ex.getRequestURI().getPath();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject json = body.isBlank() || !body.trim().startsWith("{") ? new JSONObject() : new JSONObject(body);
            synchronized (state) {
                answer = route(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("Authorization"), json, body);
            }
        } catch (Failure f) {
            status = f.status;
            answer = new JSONObject(Map.of("error", String.valueOf(f.getMessage())));
        } catch (Exception e) {
            status = 500;
            answer = new JSONObject(Map.of("error", String.valueOf(e)));
        }
        if (log) System.out.println("[messaging] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    private Object route(String method, String path, String authorization, JSONObject json, String raw) throws JSONException {
        Matcher m;
        // Unlike the real domain service, which names each service's own host, this answer names
        // this one server for every service, and the WebSocket port for asyncMessagingEnt, so all
        // later calls come back here.
        if ((m = CSDS.matcher(path)).matches() && method.equals("GET")) {
            JSONArray uris = new JSONArray();
            for (String service : new String[]{"smt", "loggos", "idp", "acCdnDomain", "leCdnDomain", "pusher"}) {
                uris.put(new JSONObject().put("service", service).put("account", m.group(1)).put("baseURI", domain()));
            }
            uris.put(new JSONObject().put("service", "asyncMessagingEnt").put("account", m.group(1)).put("baseURI", socketDomain()));
            return new JSONObject().put("baseURIs", uris);
        }
        if (path.equals("/mobile/sdk/android/configuration.json") && method.equals("GET")) {
            return new JSONObject().put("enablePhotoSharing", state.photoSharing).put("android_SDK_min_version", "1.0");
        }
        if ((m = AGENT.matcher(path)).matches() && method.equals("GET")) {
            MessagingState.Agent agent = state.agents.get(m.group(1));
            if (agent == null) throw new Failure(404, "No such agent");
            return new JSONObject().put("firstName", agent.firstName).put("lastName", agent.lastName)
                    .put("nickname", agent.nickname).put("employeeId", agent.id);
        }
        if (path.equals("/api/loggos/log/") && method.equals("POST")) {
            state.logLines += raw.trim().startsWith("[") ? new JSONArray(raw).length() : 1;
            return new JSONObject();
        }
        if (!(m = ACCOUNT.matcher(path)).matches()) throw new Failure(404, "No such endpoint: " + path);
        String brand = m.group(1), rest = m.group(2);
        MessagingState.Brand b = state.brand(brand);
        switch (method + " " + rest) {
            case "POST app/engagement": {
                String session = b.visit(json.optString("sessionId", null), json.optString("visitorId", null));
                JSONObject answer = new JSONObject().put("sessionId", session).put("visitorId", b.visitors.get(session));
                if (!b.engagementAvailable) return answer.put("engagementActivities", new JSONArray());
                JSONObject activity = new JSONObject().put("campaignId", String.valueOf(b.campaignId))
                        .put("engagementActivityId", String.valueOf(b.engagementId)).put("connectorId", b.connectorId);
                Object attributes = json.opt("engagementAttributes");
                if (attributes instanceof JSONArray && ((JSONArray) attributes).length() > 0) {
                    activity.put("engagementAttribute", ((JSONArray) attributes).get(0).toString());
                }
                b.engagementLookups++;
                return answer.put("engagementActivities", new JSONArray().put(activity)).put("engagementName", b.engagementName)
                        .put("engagementContextId", UUID.randomUUID().toString());
            }
            case "POST app/report": {
                String session = b.visit(json.optString("sessionId", null), json.optString("visitorId", null));
                b.reports.add(json);
                return new JSONObject().put("sessionId", session).put("visitorId", b.visitors.get(session));
            }
            case "POST authenticate": {
                MessagingState.Consumer c = b.authenticate(json.optString("authToken", ""));
                return new JSONObject().put("consumerId", c.id).put("token", c.token);
            }
            case "GET configuration/setting/accountproperties":
                return new JSONArray()
                        .put(property("messaging.file.sharing.enabled", state.photoSharing))
                        .put(property("messaging.audio.sharing.enabled", false))
                        .put(property("messaging.sdk.analytics.enabled", false))
                        .put(property("messaging.sdk.event.manager.domain", domain())); // its events go to "POST events" below
            case "GET features":
                return new JSONObject().put("autoMessages", b.autoMessages).put("maxRetries", 0);
            case "POST events": {
                consumerByBearer(b, authorization);
                JSONArray events = json.optJSONArray("events");
                b.eventManagerEvents += events == null ? 0 : events.length();
                return new JSONObject();
            }
            case "POST device/register":
            case "POST device/unregister": {
                MessagingState.Consumer c = consumerByBearer(b, authorization);
                c.pushToken = rest.endsWith("unregister") ? null : json.optString("deviceToken", null);
                return new JSONObject();
            }
            default:
                throw new Failure(404, "No such endpoint: " + path);
        }
    }

    private MessagingState.Consumer consumerByBearer(MessagingState.Brand b, String authorization) {
        String token = authorization == null ? null : authorization.replaceFirst("(?i)^(bearer|jwt)\\s+", "");
        MessagingState.Consumer c = token == null ? null : b.consumersByToken.get(token);
        // the SDK's push commands sign with its session's consumer id
        for (MessagingState.Consumer known : b.consumersByToken.values()) if (c == null && known.id.equals(token)) c = known;
        if (c == null) throw new Failure(401, "Unknown session token");
        return c;
    }

    private static JSONObject property(String id, Object value) throws JSONException {
        return new JSONObject().put("id", id).put("propertyValue", new JSONObject().put("value", String.valueOf(value)));
    }

    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    // ------------------------------------------------------------------ the messaging socket

    private static final Pattern SOCKET_PATH = Pattern.compile("/ws/account/([^/]+)/messaging/consumer.*");

    /** One consumer's socket: who it is and what it subscribed to. */
    private static final class Session {
        final MessagingState.Brand brand;
        final MessagingState.Consumer consumer;
        final Map<String, JSONArray> conversationSubscriptions = new LinkedHashMap<>();
        final List<String> dialogSubscriptions = new ArrayList<>();

        Session(MessagingState.Brand brand, MessagingState.Consumer consumer) {
            this.brand = brand;
            this.consumer = consumer;
        }
    }

    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket(SSLContext ssl) throws IOException {
            super(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0));
            setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
            setReuseAddr(true);
        }

        /** Only a consumer that the identity provider gave a token (header "Authorization: jwt TOKEN") gets in. */
        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
                throws InvalidDataException {
            ServerHandshakeBuilder builder = super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
            Matcher m = SOCKET_PATH.matcher(request.getResourceDescriptor());
            if (!m.matches()) throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "No such socket");
            synchronized (state) {
                MessagingState.Brand b = state.brand(m.group(1));
                try {
                    conn.setAttachment(new Session(b, consumerByBearer(b, request.getFieldValue("Authorization"))));
                } catch (Failure f) {
                    throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, f.getMessage());
                }
            }
            return builder;
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (log) System.out.println("[messaging] socket open " + handshake.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (log) System.out.println("[messaging] socket closed " + code + " " + reason);
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            if (log) System.out.println("[messaging] <- " + text);
            try {
                JSONObject frame = new JSONObject(text);
                synchronized (state) {
                    answer(conn, conn.getAttachment(), frame.optLong("id"), frame.optString("type"), frame.optJSONObject("body"));
                }
            } catch (Failure f) {
                if (log) System.out.println("[messaging] refused: " + f.getMessage());
            } catch (JSONException e) {
                if (log) System.out.println("[messaging] unreadable frame: " + e);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (log) System.out.println("[messaging] socket error " + ex);
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    private void send(WebSocket conn, JSONObject frame) {
        if (log) System.out.println("[messaging] -> " + frame);
        if (conn.isOpen()) conn.send(frame.toString());
    }

    private void respond(WebSocket conn, long reqId, String type, int code, JSONObject body) throws JSONException {
        send(conn, new JSONObject().put("kind", "resp").put("reqId", reqId).put("code", code).put("type", type)
                .put("body", body == null ? new JSONObject() : body));
    }

    private void answer(WebSocket conn, Session s, long reqId, String type, JSONObject body) throws JSONException {
        if (body == null) body = new JSONObject();
        MessagingState.Consumer me = s.consumer;
        switch (type) {
            case "GetClock":
                respond(conn, reqId, "GetClockResponse", 200, new JSONObject().put("currentTime", System.currentTimeMillis()));
                break;
            case "userprofile.GetUserProfile":
                respond(conn, reqId, "userprofile.GetUserProfileResponse", 200, me.profile());
                break;
            case "userprofile.SetUserProfile":
                me.firstName = body.optString("firstName", null);
                me.lastName = body.optString("lastName", null);
                me.nickname = body.optString("nickname", null);
                respond(conn, reqId, "GenericResponse", 200, null);
                break;
            case "cqm.SubscribeExConversations": {
                String id = "sub-" + (++state.subscriptions);
                JSONArray states = body.optJSONArray("states");
                s.conversationSubscriptions.put(id, states == null ? new JSONArray() : states);
                respond(conn, reqId, "cqm.SubscribeExConversationsResponse", 200, new JSONObject().put("subscriptionId", id));
                for (MessagingState.Conversation c : s.brand.conversationsOf(me)) {
                    if (matches(s.conversationSubscriptions.get(id), c.state)) notifyConversation(conn, id, c);
                }
                break;
            }
            case "cm.RequestConversation": {
                if (s.brand.openConversationOf(me) != null) {
                    respond(conn, reqId, "GenericResponse", 400, new JSONObject().put("error", "The consumer already has an open conversation"));
                    break;
                }
                MessagingState.Conversation c = s.brand.newConversation(me, body.optJSONObject("campaignInfo"));
                respond(conn, reqId, "cm.RequestConversationResponse", 200, new JSONObject().put("conversationId", c.id));
                conversationChanged(c);
                // an agent takes the new conversation a moment later
                agentClock.schedule(() -> {
                    synchronized (state) {
                        if (!c.state.equals("OPEN")) return;
                        c.agent = s.brand.agent;
                        conversationChanged(c);
                    }
                }, 100, TimeUnit.MILLISECONDS);
                break;
            }
            case "cm.UpdateConversationField": {
                MessagingState.Conversation c = mine(s, body.optString("conversationId", null));
                JSONArray fields = body.optJSONArray("conversationField");
                for (int i = 0; fields != null && i < fields.length(); i++) {
                    JSONObject field = fields.getJSONObject(i);
                    if ("ConversationStateField".equals(field.optString("field")) && "CLOSE".equals(field.optString("conversationState"))) {
                        c.close("CONSUMER");
                    } else if ("DialogChange".equals(field.optString("field"))) {
                        JSONObject dialog = field.optJSONObject("dialog");
                        if (dialog != null && "CLOSE".equals(dialog.optString("state"))) c.close("CONSUMER");
                    } else if ("TTRField".equals(field.optString("field"))) {
                        c.ttrType = field.optString("ttrType", c.ttrType);
                    }
                }
                respond(conn, reqId, "GenericResponse", 200, null);
                conversationChanged(c);
                break;
            }
            case "ms.SubscribeMessagingEvents": {
                MessagingState.Conversation c = mine(s, body.optString("conversationId", null));
                if (!s.dialogSubscriptions.contains(c.id)) s.dialogSubscriptions.add(c.id);
                respond(conn, reqId, "GenericSubscribeResponse", 200, new JSONObject().put("subscriptionId", "ms-" + (++state.subscriptions)));
                int from = body.optInt("fromSeq", 0);
                JSONArray changes = new JSONArray();
                for (MessagingState.Event e : c.events) if (e.sequence >= from) changes.put(e.toJson(c));
                if (changes.length() > 0) {
                    send(conn, notification("ms.MessagingEventNotification", new JSONObject().put("changes", changes)));
                }
                break;
            }
            case "ms.PublishEvent": {
                MessagingState.Conversation c = mine(s, body.optString("conversationId", body.optString("dialogId", null)));
                JSONObject event = body.optJSONObject("event");
                if (!c.state.equals("OPEN") || event == null) {
                    respond(conn, reqId, "GenericResponse", 400, new JSONObject().put("error", "The dialog is not open"));
                    break;
                }
                MessagingState.Event published = c.add(me.id, event);
                respond(conn, reqId, "ms.PublishEventResponse", 200, new JSONObject().put("sequence", published.sequence));
                publish(c, published);
                if ("ContentEvent".equals(event.optString("type"))) agentAnswers(s, c, event.opt("message"), body.opt("metadata"));
                break;
            }
            case "ms.ChatState":
                mine(s, body.optString("conversationId", null)).consumerChatState = body.opt("chatState");
                respond(conn, reqId, "GenericResponse", 200, null);
                break;
            case "ms.SurveyResponse":
                mine(s, body.optString("conversationId", null)).survey = body;
                respond(conn, reqId, "GenericResponse", 200, null);
                break;
            default:
                respond(conn, reqId, "GenericResponse", 400, new JSONObject().put("error", "Unknown request " + type));
        }
    }

    private MessagingState.Conversation mine(Session s, String conversationId) {
        MessagingState.Conversation c = conversationId == null ? null : s.brand.conversations.get(conversationId);
        if (c == null || c.consumer != s.consumer) throw new Failure(404, "No such conversation " + conversationId);
        return c;
    }

    private static boolean matches(JSONArray states, String state) {
        for (int i = 0; i < states.length(); i++) if (state.equals(states.optString(i))) return true;
        return states.length() == 0;
    }

    private static JSONObject notification(String type, JSONObject body) throws JSONException {
        return new JSONObject().put("kind", "notification").put("type", type).put("body", body);
    }

    /** Tells every socket of the conversation's consumer that subscribed to its state. */
    private void conversationChanged(MessagingState.Conversation c) {
        for (WebSocket conn : socket.getConnections()) {
            Session s = conn.getAttachment();
            if (s == null || s.consumer != c.consumer) continue;
            for (Map.Entry<String, JSONArray> sub : s.conversationSubscriptions.entrySet()) {
                if (matches(sub.getValue(), c.state)) notifyConversation(conn, sub.getKey(), c);
            }
        }
    }

    private void notifyConversation(WebSocket conn, String subscriptionId, MessagingState.Conversation c) {
        try {
            JSONObject change = new JSONObject().put("type", "UPSERT").put("result", new JSONObject().put("convId", c.id)
                    .put("effectiveTTR", -1).put("conversationDetails", c.details()));
            send(conn, notification("cqm.ExConversationChangeNotification",
                    new JSONObject().put("subscriptionId", subscriptionId).put("changes", new JSONArray().put(change))));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the event to every socket of the consumer that subscribed to the dialog's events. */
    private void publish(MessagingState.Conversation c, MessagingState.Event e) {
        for (WebSocket conn : socket.getConnections()) {
            Session s = conn.getAttachment();
            if (s == null || s.consumer != c.consumer || !s.dialogSubscriptions.contains(c.id)) continue;
            try {
                send(conn, notification("ms.MessagingEventNotification", new JSONObject().put("changes", new JSONArray().put(e.toJson(c)))));
            } catch (JSONException ex) {
                throw new IllegalStateException(ex);
            }
        }
    }

    /**
     * A structured-content button offering a call: its scheduleSlotList action lists two half-hour slots
     * (10:00 and 15:00) on each of the next five days from now, which the conversation keeps as offered.
     */
    private static JSONObject callOffer(MessagingState.Conversation c) throws JSONException {
        JSONArray slots = new JSONArray();
        Calendar day = Calendar.getInstance();
        for (int d = 1; d <= 5; d++) {
            day.add(Calendar.DATE, 1);
            for (int hour : new int[] {10, 15}) {
                Calendar start = (Calendar) day.clone();
                start.set(Calendar.HOUR_OF_DAY, hour);
                start.set(Calendar.MINUTE, 0);
                start.set(Calendar.SECOND, 0);
                start.set(Calendar.MILLISECOND, 0);
                String id = new SimpleDateFormat("'slot-'yyyyMMddHHmm", Locale.ROOT).format(start.getTime());
                c.offeredSlots.put(id, start.getTimeInMillis());
                slots.put(new JSONObject().put("id", id).put("start", start.getTimeInMillis())
                        .put("end", start.getTimeInMillis() + 30 * 60_000L));
            }
        }
        JSONObject action = new JSONObject().put("type", "scheduleSlotList").put("slots", slots);
        return new JSONObject().put("type", "button").put("title", "Book a call")
                .put("click", new JSONObject().put("actions", new JSONArray().put(action)));
    }

    /** The agent's acknowledgement when the customer's message metadata names a slot it offered, else null. */
    private static String bookedSlot(MessagingState.Conversation c, String text) {
        for (Map.Entry<String, Long> slot : c.offeredSlots.entrySet()) {
            if (text.contains(slot.getKey())) {
                return "Your call is booked for " + new SimpleDateFormat("EEEE d MMMM 'at' HH:mm", Locale.getDefault())
                        .format(new Date(slot.getValue())) + ".";
            }
        }
        return null;
    }

    /**
     * The agent answers from the conversation's state: it types, then greets on the first message and
     * acknowledges each message, quoting it and counting them.
     */
    private void agentAnswers(Session s, MessagingState.Conversation c, Object message, Object metadata) throws JSONException {
        // No person answers here, unlike on the real service: 200 ms after each consumer
        // ContentEvent, this task publishes a typing state, then a reply that quotes and counts
        // the message, then a slot booking acknowledgement or a call offer where one applies, then
        // an active state.
        c.consumerMessages++;
        int count = c.consumerMessages;
        String text = String.valueOf(message);
        agentClock.schedule(() -> {
            synchronized (state) {
                try {
                    MessagingState.Agent agent = c.agent == null ? s.brand.agent : c.agent;
                    c.agent = agent;
                    publish(c, c.add(agent.id, new JSONObject().put("type", "ChatStateEvent").put("chatState", "COMPOSING")));
                    String answer = (count == 1 ? "Hello" + (c.consumer.firstName == null ? "" : " " + c.consumer.firstName)
                            + ", I'm " + agent.nickname + ". " : "") + "Message " + count + " received: \"" + text + "\"";
                    publish(c, c.add(agent.id, new JSONObject().put("type", "ContentEvent").put("contentType", "text/plain").put("message", answer)));
                    String booked = bookedSlot(c, String.valueOf(metadata));
                    if (booked != null) {
                        publish(c, c.add(agent.id, new JSONObject().put("type", "ContentEvent").put("contentType", "text/plain").put("message", booked)));
                    } else if (text.toLowerCase(Locale.ROOT).contains("call")) {
                        publish(c, c.add(agent.id, new JSONObject().put("type", "ContentEvent").put("contentType", "structured-content").put("message", callOffer(c))));
                    }
                    publish(c, c.add(agent.id, new JSONObject().put("type", "ChatStateEvent").put("chatState", "ACTIVE")));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, 200, TimeUnit.MILLISECONDS);
    }
}
