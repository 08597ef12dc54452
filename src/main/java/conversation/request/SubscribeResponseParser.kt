/*
 * Turns a subscribe reply into a response object and reacts to it: failures are broadcast for the
 * dialog, while successes are only logged, at a level that depends on whether the body carries a
 * subscriptionId.
 */
package conversation.request

import com.evdedex.messaging.commands.tasks.TaskQueue
import logging.SchedulerLogger
import org.json.JSONObject
import socket.BaseResponseParser
import protocol.SubscribeMessagingEventsMessage

class SubscribeResponseParser(private val dialogId: String) : BaseResponseParser<SubscribeMessagingEventsMessage.Response2, SubscribeMessagingEventsRequest>() {
    override fun handle(response: SubscribeMessagingEventsMessage.Response2?): Boolean {
        when {
            (response?.statusCode ?: 500) > 201 -> TaskQueue.RESULT_BROADCAST.onSubscriptionFailed(dialogId)
            else -> response?.toJson()?.optJSONObject("body")?.run {
                if (has("subscriptionId"))
                    getString("subscriptionId").let {
                        SchedulerLogger.instance.debug("SubMsgingEventsResponse", "'subscriptionId' == $it. Please review task LE-87598 !")
                    }
                else
                    SchedulerLogger.instance.warning("SubMsgingEventsResponse","'subscriptionId' doesn't exist! please review task LE-87598 !")
            }
        }
        // True is returned in every branch, failures included.
        return true
    }

    /**
     * A null json throws here.
     */
    override fun parse(json: JSONObject?): SubscribeMessagingEventsMessage.Response2 = SubscribeMessagingEventsMessage.Response2(json!!)

    override fun getMessageType(): String = "GenericSubscribeResponse"

    companion object;
}
