/*
 * Builds the socket request that subscribes one conversation and dialog to messaging events; the
 * body serialises both ids, the optional parameter and the request id.
 */
package conversation.request

import socket.BaseResponseParser
import protocol.BaseRequest
import protocol.SubscribeMessagingEventsMessage

class SubscribeMessagingEventsRequest(
    socketUrl: String,
    private val conversationId: String,
    private val dialogId: String,
    private val subscriptionParam: Int?
) : BaseRequest<SubscribeMessagingEventsMessage.Response2, SubscribeMessagingEventsRequest>(socketUrl) {

    override fun createParser(): BaseResponseParser<SubscribeMessagingEventsMessage.Response2, SubscribeMessagingEventsRequest> {
        // The dialog id goes to the parser so a failed reply can be reported for this dialog.
        return SubscribeResponseParser(dialogId)
    }

    override fun createBody(): String {
        return SubscribeMessagingEventsMessage(this.conversationId, this.dialogId, this.subscriptionParam).toJsonString(requestId)
    }

    override fun getOperation(): String {
        return "ms.SubscribeMessagingEvents"
    }

    companion object
}
