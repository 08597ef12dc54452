/*
 * The six alert kinds a marketing preference event can name.
 */
package uk.co.alviro.android.dataclasses

enum class MarketingPreferenceEventType {
    PAYMENT_DUE_ALERTS,
    MISSED_PAYMENTS_ALERTS,
    OVERLIMIT_ALERT,
    SPEND_CAP_ALERTS,
    SPEND_TRANSACTION_ALERTS,
    STATEMENT_ALERTS
}
