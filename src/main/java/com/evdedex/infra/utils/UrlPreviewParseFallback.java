/*
 * Builds a link preview for a message by finding its first web link, fetching that page through
 * RequestExecutor and reading meta and title tags out of the returned HTML with regular
 * expressions. parse() reports the start at once on the caller's thread. Each of its three
 * outcomes (no link found, request error, page fetched) goes through finish(), which posts
 * onUrlParsed and then onParseFinished to the main thread. fromHtml() prefers Open Graph values
 * and falls back to the title tag, the URL's host and the plain description tag.
 */
package com.evdedex.infra.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Patterns;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.network.http.request.HttpGetRequest;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.RequestExecutor;

/**
 * Makes a link preview from a plain message: fetches the page of the first link in it and reads
 * the page's Open Graph tags (title, description, site name, image), or its title tag. The
 * callback hears the result on the main thread.
 */
public class UrlPreviewParseFallback {

    /**
     * Matches a whole meta tag up to its first ">". Attributes are then read from the matched
     * text, so their order inside the tag does not matter.
     */
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * DOTALL lets a title that spans lines match, and the lazy group stops at the first closing
     * tag.
     */
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread the request
     * finishes on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void parse(final UrlParseCallback callback, final String message) {
        // Only this callback runs synchronously on the caller's thread. The other two always
        // arrive later through mainHandler.
        callback.onParseStarted();
        // A null message skips matching and ends as a failed parse; the preview's null message
        // becomes "" in UrlPreview.
        Matcher link = message == null ? null : Patterns.WEB_URL.matcher(message);
        if (link == null || !link.find()) {
            finish(callback, new UrlPreview(message, "", "", "", "", ""), true);
            return;
        }
        String found = link.group();
        final String url = found.contains("://") ? found : "http://" + found;

        HttpGetRequest request = new HttpGetRequest(url);
        request.setCallback(new ICallback<String, Exception>() {
            @Override
            public void onSuccess(String html) {
                // A null body is treated as an empty page. The result is still reported as not
                // failed, with only the host as site name.
                finish(callback, fromHtml(message, url, html == null ? "" : html), false);
            }

            @Override
            public void onError(Exception error) {
                // A failed request still keeps the message and the URL in the preview.
                finish(callback, new UrlPreview(message, url, "", "", "", ""), true);
            }
        });
        RequestExecutor.execute(request);
    }

    private void finish(final UrlParseCallback callback, final UrlPreview preview, final boolean failed) {
        // Both calls are posted in one runnable, so onParseFinished always follows onUrlParsed.
        mainHandler.post(() -> {
            callback.onUrlParsed(preview, failed);
            callback.onParseFinished();
        });
    }

    /** Reads the preview fields from the page; a relative image address is made absolute. */
    static UrlPreview fromHtml(String message, String url, String html) {
        String title = meta(html, "og:title");
        if (title.isEmpty()) {
            Matcher matcher = TITLE.matcher(html);
            title = matcher.find() ? matcher.group(1).trim() : "";
        }
        String siteName = meta(html, "og:site_name");
        if (siteName.isEmpty()) {
            String host = Uri.parse(url).getHost();
            siteName = host == null ? "" : host;
        }
        String image = meta(html, "og:image");
        if (!image.isEmpty() && !image.contains("://")) {
            try {
                image = URI.create(url).resolve(image).toString();
            } catch (IllegalArgumentException e) {
                image = "";
            }
        }
        String description = meta(html, "og:description");
        if (description.isEmpty()) {
            description = meta(html, "description");
        }
        return new UrlPreview(message, url, title, description, siteName, image);
    }

    /** The content of the meta tag whose property or name is key, or "". */
    private static String meta(String html, String key) {
        // Tags are scanned in document order, and the first tag whose key matches wins.
        Matcher tags = META.matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            // The name attribute is consulted only when property is absent or empty.
            String name = attribute(tag, "property");
            if (name.isEmpty()) {
                name = attribute(tag, "name");
            }
            if (name.equalsIgnoreCase(key)) {
                // Html.fromHtml decodes entities such as "&amp;" in the content value.
                return Html.fromHtml(attribute(tag, "content")).toString().trim();
            }
        }
        return "";
    }

    private static String attribute(String tag, String name) {
        // Only quoted values match, either double or single quoted. An unquoted value yields "".
        Matcher matcher = Pattern.compile("\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')",
                Pattern.CASE_INSENSITIVE).matcher(tag);
        if (!matcher.find()) {
            return "";
        }
        // Group 2 holds a double-quoted value and group 3 a single-quoted one. Exactly one of them
        // is set on a match.
        return matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
    }
}
