// Stand-in (stubs/): a marketing push message's kind, as the app reads it from a launch intent.
package com.salesforce.marketingcloud.notifications;

/** A marketing push message; the app only compares its type names. */
public final class NotificationMessage {
    /** OPEN_DIRECT: tapping the message opens a link in the app. */
    public enum Type {
        OPEN_DIRECT
    }

    private NotificationMessage() {
    }
}
