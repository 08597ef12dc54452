package model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import connection.ConnectionApi;

/**
 * Where and how to open a messaging socket: its address, the headers of the upgrade request and
 * the certificate pinning keys.
 */
public class SocketConnectionParams implements ConnectionApi {

    private final String url;
    private final int connectTimeoutMs;
    private final List<String> pinningKeys;
    private final Map<String, String> headers = new HashMap<>();

    public SocketConnectionParams(String url, int connectTimeoutMs, List<String> pinningKeys) {
        this.url = url;
        this.connectTimeoutMs = connectTimeoutMs;
        this.pinningKeys = pinningKeys;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public List<String> getPinningKeys() {
        return pinningKeys;
    }
}
