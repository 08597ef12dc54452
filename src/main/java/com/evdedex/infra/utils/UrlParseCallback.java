package com.evdedex.infra.utils;

/**
 * Hears how a link preview parse goes: it starts, gives its result (parseFailed when no page could
 * be read), and finishes.
 */
public interface UrlParseCallback {

    void onParseStarted();

    void onUrlParsed(UrlPreview urlPreview, boolean parseFailed);

    void onParseFinished();
}
