package com.evdedex.api.request.message;

import org.json.JSONException;
import org.json.JSONObject;

import content.MessageContent;

/**
 * Content of a hosted file message: where the file is, its caption, its preview and its size.
 */
public class FileMessageContent extends MessageContent {
    private final String url;
    private final String caption;
    private final String thumbnailUrl;
    private final String size;

    public FileMessageContent(String url, String caption, String thumbnailUrl, String size) {
        this.url = url;
        this.caption = caption;
        this.thumbnailUrl = thumbnailUrl;
        this.size = size;
    }

    @Override
    public Object toJson() throws JSONException {
        return new JSONObject().put("url", url).put("caption", caption).put("preview", thumbnailUrl).put("size", size);
    }
}
