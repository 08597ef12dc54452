/*
 * Builds the socket request that subscribes to messaging events for one conversation and dialog,
 * starting from an optional sequence number, and handles the reply. The outer request supplies the
 * payload and the request name. The inner parser turns the reply JSON into a response object and
 * acts on it. Because the parser is an inner class, it reads the outer request's dialogId. A
 * success code only logs the subscription id, and any other code reports the dialog to
 * MessagingEventSubscriptionManager.onError.
 */
package com.evdedex.messaging.network.socket.requests

import api.BaseRequest
import com.evdedex.api.request.SubscribeMessagingEvents
import com.evdedex.infra.log.LPMobileLog
import socket.BaseResponseParser
import com.evdedex.messaging.commands.tasks.MessagingEventSubscriptionManager
import org.json.JSONObject

class SubscribeMessagingEventsRequest(socketUrl: String,
                                      val conversationId: String,
                                      val dialogId: String,
                                      val fromSeq: Int? = 0) : BaseRequest<SubscribeMessagingEvents.Response, SubscribeMessagingEventsRequest>(socketUrl) {

    private val TAG: String = "SubscribeMessagingEventsRequest"
	
	private val SUBSCRIBE_MESSAGING_EVENTS_TYPE = "ms.SubscribeMessagingEvents"

    /**
     * The payload is rebuilt on each call from conversationId, dialogId and fromSeq, and is tagged
     * with the inherited requestId.
     */
    override fun getData(): String = SubscribeMessagingEvents(conversationId, dialogId, fromSeq).toJsonString(requestId)

    override fun getRequestName(): String = SUBSCRIBE_MESSAGING_EVENTS_TYPE

    override fun getResponseHandler(): BaseResponseParser<SubscribeMessagingEvents.Response, SubscribeMessagingEventsRequest> =
            SubscribeMessagingEventsResponseHandler()

    inner class SubscribeMessagingEventsResponseHandler : BaseResponseParser<SubscribeMessagingEvents.Response, SubscribeMessagingEventsRequest>() {

        // A null reply becomes a NullPointerException instead of a response with empty fields.
        override fun parse(jsonObject: JSONObject?): SubscribeMessagingEvents.Response =
                jsonObject?.run { SubscribeMessagingEvents.Response(this) } ?: throw NullPointerException()

        // A missing response or a missing code counts as 500 and goes to the error branch, while
        // 200 or 201 counts as success. Both branches return true.
        override fun handle(responseJson: SubscribeMessagingEvents.Response?): Boolean {
			
			// Check whether subscribing to messaging events succeeded
            if ((responseJson?.code ?: 500) <= 201) {
                // Log the subscription id from the response body
                responseJson?.obj?.let {
                        // Only a "body" object inside the raw response JSON is inspected, so a
                        // reply without one logs nothing.
                        it.optJSONObject("body")?.also{
                            if(it.has("subscriptionId")) {
                                val subscriptionId: String = it.getString("subscriptionId")
                                LPMobileLog.d(TAG, "'subscriptionId' == $subscriptionId. Please review task LE-87598 !")
                            } else{
                                LPMobileLog.w(TAG, "'subscriptionId' doesn't exist! please review task LE-87598 !")
                            }
                        }
                    }
			} else{
                // The error is keyed by the outer request's dialogId.
                MessagingEventSubscriptionManager.onError(dialogId);
                return true
            }
            return true
        }
		
        // The reply type differs from the request name set in getRequestName.
        override fun getMessageType(): String = SUBSCRIBE_MESSAGING_EVENTS_RESPONSE_TYPE

        private val SUBSCRIBE_MESSAGING_EVENTS_RESPONSE_TYPE = "GenericSubscribeResponse"
    }
}
