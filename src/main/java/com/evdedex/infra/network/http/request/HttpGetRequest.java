/*
 * Marks a request as GET; body and content type keep HttpRequest's null defaults.
 */
package com.evdedex.infra.network.http.request;

public class HttpGetRequest extends HttpRequest {
    public HttpGetRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
