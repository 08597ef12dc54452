package com.evdedex.infra.utils;

/**
 * What a link preview shows for a message: the page's title, description, site name and image,
 * with the message and the URL it was made from. Missing fields are empty strings, never null.
 */
public class UrlPreview {

    private final String originalMessage;
    private final String originalUrl;
    private final String title;
    private final String description;
    private final String siteName;
    private final String imageUrl;

    public UrlPreview(String originalMessage, String originalUrl, String title, String description,
                      String siteName, String imageUrl) {
        this.originalMessage = orEmpty(originalMessage);
        this.originalUrl = orEmpty(originalUrl);
        this.title = orEmpty(title);
        this.description = orEmpty(description);
        this.siteName = orEmpty(siteName);
        this.imageUrl = orEmpty(imageUrl);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public String getOriginalMessage() {
        return originalMessage;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
