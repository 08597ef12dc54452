/*
 * Wraps an OkHttp WebSocket and reports its lifecycle and text messages to a SocketCallback. The
 * constructor sets INIT. connect builds the upgrade request from a ConnectionApi's URL and
 * headers, optionally adds certificate pinning, opens the socket and sets CONNECTING. The inner
 * listener then moves the state to OPEN, CLOSING or CLOSED as OkHttp reports events, forwards text
 * frames and maps some failures to close codes. disconnect and send act only after connect has
 * stored a socket; before that they do nothing.
 */
package socket;

import android.text.TextUtils;

import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.infra.utils.HttpClientDefaults;
import com.evdedex.infra.utils.CertificatePinValidator;

import java.net.ProtocolException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import logging.SchedulerLogger;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import connection.ConnectionApi;

public class SocketWrapper implements OnboardingNavigator {
    private SocketCallback callback;
    private WebSocket socket;

    private class SocketListener extends WebSocketListener {
        private SocketListener() {
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            SchedulerLogger.instance.info("SocketWrapperOK", "onOpen() called with: response = [" + response + "]");
            SocketWrapper.this.callback.setState(SocketState.OPEN);
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            SchedulerLogger.instance.info("SocketWrapperOK", "---- Socket onMessage callback with text: " + SchedulerLogger.instance.maskSensitive(text));
            SocketWrapper.this.callback.onMessage(text);
        }

        @Override
        public void onMessage(WebSocket ws, ByteString bytes) {
            // Binary frames are only logged and never reach the callback.
            SchedulerLogger.instance.info("SocketWrapperOK", "Socket onMessage callback with ByteString");
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            SchedulerLogger.instance.info("SocketWrapperOK", "onClosing() called with: code = [" + code + "], reason = [" + reason + "]");
            // The reason and code go to the callback before the state changes to CLOSING.
            SocketWrapper.this.callback.onClosing(reason, code);
            SocketWrapper.this.callback.setState(SocketState.CLOSING);
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            SchedulerLogger.instance.info("SocketWrapperOK", "onClosed() called with: code = [" + code + "], reason = [" + reason + "]");
            SocketWrapper.this.callback.setState(SocketState.CLOSED);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Stays empty when no throwable is given.
            String errorMessage = "";
            if (t != null) {
                errorMessage = t.getMessage();
            }
            SchedulerLogger.instance.info("SocketWrapperOK", "onFailure() called with: webSocket = [" + webSocket + "], throwable = [" + t + "], response = [" + response + "]" + "ErrorMessage = " + errorMessage);
            // The state is set to CLOSED before any close reason is reported, so a callback that
            // reads the state inside onClosing already sees CLOSED.
            SocketWrapper.this.callback.setState(SocketState.CLOSED);
            if (t instanceof SSLPeerUnverifiedException) {
                // A certificate pin mismatch is reported as a close with code 1200 and the
                // exception's own message.
                SocketWrapper.this.callback.onClosing(t.getMessage(), 1200);
            } else if (t instanceof ProtocolException && !errorMessage.isEmpty() && errorMessage.contains("HTTP_PROXY_AUTH (407)")) {
                // A ProtocolException whose message names HTTP_PROXY_AUTH (407) is reported as
                // code 4407 with a fixed invalid-identity-token reason; any other failure only
                // sets CLOSED and reports no close reason.
                String invalidIdentityToken = "identity token is invalid";
                int errorCode = 4407;
                SocketWrapper.this.callback.onClosing(invalidIdentityToken, errorCode);
            }
        }
    }

    public SocketWrapper(SocketCallback callback) {
        this.callback = callback;
        this.callback.setState(SocketState.INIT);
    }

    @Override
    public void connect(ConnectionApi connection) {
        // Every header from the connection is copied onto the upgrade request.
        Request.Builder builder = new Request.Builder().url(connection.getUrl());
        for (Map.Entry<String, String> entry : connection.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Request request = builder.build();
        SocketListener listener = new SocketListener();
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        HttpClientDefaults.applyTimeouts(okHttpBuilder);
        // OkHttp sends a ping every 20 seconds; a missing pong fails the socket and arrives in
        // onFailure.
        okHttpBuilder.pingInterval(20000L, TimeUnit.MILLISECONDS);

        List<String> pinningKeys = connection.getPinningKeys();
        // A null list means no pinning. An empty list, or one where every key fails CertificatePinValidator.isValidPin,
        // installs a pinner with no pins, which checks nothing.
        if (pinningKeys != null) {
            CertificatePinner.Builder certificatePinnerBuilder = new CertificatePinner.Builder();
            for (String pinningKey : pinningKeys) {
                SchedulerLogger.instance.debug("SocketWrapperOK", "Pinning Key: " + SchedulerLogger.instance.maskSensitive(pinningKey));
                if (CertificatePinValidator.isValidPin(pinningKey)) {
                    // Each pin is bound to the request URL's host only.
                    certificatePinnerBuilder.add(request.url().host(), pinningKey);
                }
            }
            okHttpBuilder.certificatePinner(certificatePinnerBuilder.build());
        }

        OkHttpClient client = okHttpBuilder.build();
        StringBuilder sb = new StringBuilder();
        sb.append("Socket connecting.... ");
        sb.append(connection.getUrl());
        // The keys are masked before they are logged.
        sb.append(connection.getPinningKeys() != null ? "with Pinning Keys " + SchedulerLogger.instance.maskSensitive(TextUtils.join(",", connection.getPinningKeys())) : " with no Pinning Keys");
        SchedulerLogger.instance.debug("SocketWrapperOK", sb.toString());
        // newWebSocket returns at once and connects in the background; the listener receives the
        // outcome.
        this.socket = client.newWebSocket(request, listener);
        this.callback.setState(SocketState.CONNECTING);
    }

    @Override
    public void disconnect() {
        SchedulerLogger.instance.debug("SocketWrapperOK", "Socket disconnect was called");
        if (this.socket != null) {
            // CLOSING is set before close is requested; 1000 is the WebSocket normal-closure code.
            this.callback.setState(SocketState.CLOSING);
            this.socket.close(1000, "Disconnected by device");
        }
    }

    @Override
    public void send(String message) {
        SchedulerLogger.instance.debug("SocketWrapperOK", "Socket send " + SchedulerLogger.instance.maskSensitive(message));
        // A message sent before connect is dropped without any error.
        if (this.socket != null) {
            this.socket.send(message);
        }
    }
}
