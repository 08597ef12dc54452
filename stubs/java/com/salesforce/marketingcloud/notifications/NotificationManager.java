// Stand-in (stubs/): the marketing SDK's notification switch; no messages arrive here.
package com.salesforce.marketingcloud.notifications;

/** Whether the marketing SDK may show its notifications. */
public final class NotificationManager {
    private volatile boolean enabled = true;

    public void enableNotifications() {
        enabled = true;
    }

    public void disableNotifications() {
        enabled = false;
    }

    public boolean areNotificationsEnabled() {
        return enabled;
    }
}
