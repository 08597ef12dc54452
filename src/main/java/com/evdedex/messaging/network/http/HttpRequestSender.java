/*
 * Sends a socket request over HTTP. The request's frame is posted as a JSON body with a bearer
 * token taken from HttpTransport. The answer body is parsed as a frame, and its "type" picks the
 * parser from the request's own response handler, so the answer is handled as a socket answer
 * would be. Any failure ends in requestLost on that handler.
 */
package com.evdedex.messaging.network.http;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseRequest;
import logging.SchedulerLogger;
import network.RequestExecutor;

/**
 * Posts a socket request's frame to an HTTP endpoint and hands the answer frame to the request's
 * response handler, as the socket would; a failed post loses the request.
 */
public class HttpRequestSender {
    private final HttpTransport transport;
    private final BaseRequest<?, ?> request;

    public HttpRequestSender(HttpTransport transport, BaseRequest<?, ?> request) {
        this.transport = transport;
        this.request = request;
    }

    public void execute() {
        // An anonymous HttpRequest sets the method, body and content type that the base class asks
        // for.
        HttpRequest post = new HttpRequest(transport.getUrl()) {
            @Override
            public String getMethod() {
                return "POST";
            }

            @Override
            public byte[] getBodyBytes() {
                // The frame is built again each time the body is read, and encoded as UTF-8.
                return request.frame().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getContentType() {
                return "application/json";
            }
        };
        // The header value is "Bearer " followed by the transport's token as it stands.
        post.setHeaders(Collections.singletonMap("Authorization", "Bearer " + transport.getToken()));
        post.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject frame = new JSONObject(body);
                    // If the frame has no "type", getParser gets null.
                    request.responseHandler().getParser(frame.optString("type", null)).onFrame(frame);
                } catch (JSONException | NullPointerException e) {
                    SchedulerLogger.instance.logWarning("HttpRequestSender", request.name() + ": unreadable answer", e);
                    request.responseHandler().requestLost();
                }
            }

            @Override
            public void onError(Exception error) {
                SchedulerLogger.instance.logWarning("HttpRequestSender", request.name() + ": post failed", error);
                request.responseHandler().requestLost();
            }
        });
        RequestExecutor.execute(post);
    }
}
