package com.evdedex.infra.network.http.request;

import com.evdedex.infra.ICallback;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An HTTP request that network.RequestExecutor runs; the callback gets the response body or the failure.
 */
public abstract class HttpRequest {
    private final String url;
    private int timeoutMs = 30000;
    private ICallback<String, ? super Exception> callback;
    private List<String> certificates = Collections.emptyList();
    private Map<String, String> headers = Collections.emptyMap();

    protected HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** "GET", "POST", ... */
    public abstract String getMethod();

    /** The request body, or null when the request has none. */
    public byte[] getBodyBytes() {
        return null;
    }

    public String getContentType() {
        return null;
    }

    /** Sets the connect and read timeout, in milliseconds. */
    public void setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public int getTimeout() {
        return timeoutMs;
    }

    public ICallback<String, ? super Exception> getCallback() {
        return callback;
    }

    /** Sets the callback that gets the response body or the failure. */
    public void setCallback(ICallback<String, ? super Exception> callback) {
        this.callback = callback;
    }

    /** Certificate pins ("sha256/...") the server must match; empty means no pinning. */
    public List<String> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates == null ? Collections.<String>emptyList() : certificates;
    }

    /** Extra request headers. */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
    }
}
