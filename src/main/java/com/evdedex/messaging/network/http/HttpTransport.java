package com.evdedex.messaging.network.http;

/**
 * The HTTP endpoint that socket requests may be posted to instead of the socket, with the token
 * that authorizes them.
 */
public class HttpTransport {
    private final String url;
    private final String token;

    public HttpTransport(String url, String token) {
        this.url = url;
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }
}
