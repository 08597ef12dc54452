package uk.co.alviro.creditcard.ui.orion.preferences.notification;

import com.fd.accessplusecs.aqua.R;

/**
 * An enum containing the available preference options.
 * id - The id of the Preference.
 * title - The string resource for the Preference.
 * type - The type string resource for the Preference.
 * */
public enum Notifications {
    /**
     * Ids run 1 to 5, one per constant. They are set explicitly, so reordering the constants
     * changes ordinal() but not getId().
     */
    PURCHASE_ALERTS(1, R.string.tag_preference_notification_option_purchase_alerts, R.string.tag_preference_notification_option_purchase_alerts_type),
    PAYMENT_DUE_REMINDERS(2, R.string.tag_preference_notification_option_payment_due, R.string.tag_preference_notification_option_payment_due_type),
    MISSED_PAYMENT_OR_OVER_LIMIT(3, R.string.tag_preference_notification_option_missed_payment, R.string.tag_preference_notification_option_missed_payment_type),
    SPEND_CAP_ALERTS(4, R.string.tag_preference_notification_option_spend_cap, R.string.tag_preference_notification_option_purchase_alerts_type),
    OTHER(5, R.string.tag_preference_notification_option_other, R.string.tag_preference_notification_option_other_type);

    private final int id;
    private final int title;
    private final int type;

    /**
     * title and type hold string resource ids, not text, so resolve them through resources before
     * display.
     */
    Notifications(int id, int title, int type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public final int getId() {
        return id;
    }

    public final int getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }
}
