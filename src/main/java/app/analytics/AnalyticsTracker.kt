/*
 * Turns consumer messaging actions into analytics events. Each public method packs its arguments
 * into named EventParam pairs under one fixed EventName.ConsumerAction value, then hands the built
 * AnalyticsEvent straight to the injected AnalyticsService. The methods share no state apart from
 * that service and can be called in any order. Nothing is cached, filtered or batched here, so
 * each call makes exactly one trackEvent call.
 */
package app.analytics

import com.evdedex.infra.analytics.EventName
import com.evdedex.infra.analytics.AnalyticsEvent
import com.evdedex.infra.analytics.AnalyticsService
import com.evdedex.infra.analytics.EventParam
import com.evdedex.infra.auth.LPAuthenticationType

/**
 * Declared open, so subclasses may extend it. The service passed in is its only state.
 */
open class AnalyticsTracker(private val analyticsService: AnalyticsService) {

    /**
     * The param key strings are passed to the service verbatim, so renaming a key such as
     * "richContent" changes the name the service receives.
     */
    fun trackStructuredContentClick(
        type: LPAuthenticationType?,
        language: String,
        richContent: Boolean,
        scActionType: String,
    ) {

        // A null auth type is passed to EventParam unchanged. It is not replaced or left out here.
        val event = AnalyticsEvent(
            EventName.ConsumerAction.CLICK_STRUCTURED_CONTENT,
            EventParam("auth_type", type),
            EventParam("language", language),
            EventParam("richContent", richContent),
            EventParam("action", scActionType),
        )

        analyticsService.trackEvent(event)
    }

    /**
     * The image URL and the optional error text are passed unchanged, and a null errorMessage is
     * still handed to EventParam under the "error" key.
     */
    fun trackScImageLoadFailed(type: LPAuthenticationType?, language: String, imageUrl: String, errorMessage: String?) {
        val event = AnalyticsEvent(
            EventName.ConsumerAction.LOAD_SC_IMAGE_FAILED,
            EventParam("auth_type", type),
            EventParam("language", language),
            EventParam("url", imageUrl),
            EventParam("error", errorMessage),
        )

        analyticsService.trackEvent(event)
    }

    /**
     * Mixes camelCase keys with the snake_case keys "auth_type" and "transaction_id", so anything
     * reading these params must match each spelling exactly.
     */
    fun trackConversationRequest(
        type: LPAuthenticationType?,
        language: String,
        isOutBoundCampaignConversation: Boolean,
        richContent: Boolean,
        transactionId: String?,
    ) {

        val event = AnalyticsEvent(
            EventName.ConsumerAction.REQUEST_CONVERSATION,
            EventParam("auth_type", type),
            EventParam("language", language),
            EventParam("isOutBoundCampaignConversation", isOutBoundCampaignConversation),
            EventParam("richContent", richContent),
            EventParam("transaction_id", transactionId),
        )

        analyticsService.trackEvent(event)
    }

    /**
     * Takes the same params as a conversation request except the outbound-campaign flag.
     */
    fun trackProactiveMessageShown(
        type: LPAuthenticationType?,
        language: String,
        richContent: Boolean,
        transactionId: String?,
    ) {
        val event = AnalyticsEvent(
            EventName.ConsumerAction.SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
            EventParam("auth_type", type),
            EventParam("language", language),
            EventParam("richContent", richContent),
            EventParam("transaction_id", transactionId),
        )

        analyticsService.trackEvent(event)
    }

    /**
     * One event name covers both outcomes: isSuccessRequest tells them apart, and conversationId
     * is non-null in every case.
     */
    fun trackNewConversationStarted(
        type: LPAuthenticationType?,
        language: String,
        isSuccessRequest: Boolean,
        conversationId: String,
        transactionId: String?,
        errorMessage: String?,
    ) {

        val event = AnalyticsEvent(
            EventName.ConsumerAction.START_NEW_CONVERSATION,
            EventParam("auth_type", type),
            EventParam("language", language),
            EventParam("isSuccessRequest", isSuccessRequest),
            EventParam("conversation_id", conversationId),
            EventParam("transaction_id", transactionId),
            EventParam("error_message", errorMessage),
        )

        analyticsService.trackEvent(event)
    }

    companion object
}
