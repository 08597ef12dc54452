/*
 * Turns incoming messaging-event JSON into a batch, stores the batch's events and reacts to typing
 * changes from other participants. parse builds the batch, logging and returning null on malformed
 * JSON. handle uses the first item's dialog id to fetch a query result and a request id from the
 * controller's task queue, then passes both with all items to addMessagingEvents. When that
 * succeeds with the conversation, each chat-state item from someone other than the current user
 * becomes a broadcast and an event-bus typing update.
 */
package app.messaging.events

import android.os.Bundle
import eventmodel.MessagingEventBatch
import com.evdedex.api.response.model.Event
import com.evdedex.infra.ICallback
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.infra.model.types.ChatState
import com.evdedex.infra.utils.EStatementBindingBase
import logging.SchedulerLogger
import messaging.MessagingController
import app.profile.ConversationDetails
import socket.BaseResponseParser
import socket.EventBase
import org.json.JSONException
import org.json.JSONObject

/**
 * A class that handles message event [MessagingEventBatch].
 */
class MessagingEventHandler(mController: MessagingController) : BaseResponseParser<MessagingEventBatch, EventBase<*, *>>() {
    var controller: MessagingController
        private set

    init {

        this.controller = mController
    }

    override fun handle(event: MessagingEventBatch): Boolean {
        // A messaging event without data is ignored
        if (event.items.isEmpty()) {
            return true
        }

        // Only the first item's dialog id is read, so every item in the batch is handled under
        // that one dialog.
        val dialogId = event.items[0].dialogId

        val taskQueue = controller.taskQueue
        // Both lookups use the same dialog id and run before the events are stored; their results
        // are passed through unchanged.
        val result = taskQueue.answerQuery(dialogId)
        val taskId = controller.taskQueue.takeRequestId(dialogId)
        controller.dialogManager.addMessagingEvents(dialogId, event.items, result, taskId, object : ICallback<ConversationDetails, Exception> {
            override fun onSuccess(conversation: ConversationDetails?) {
                // The current user's id for this conversation's brand, used below to ignore the
                // user's own chat-state events.
                val selfUserId = controller.getOriginatorId(conversation!!.brandId)
                for (item in event.items) {
                    SchedulerLogger.instance.debug("MessagingEventNotificationHandler", "saving message in dialog $dialogId")
                    val type = item.event.type
                    val originatorId = item.originatorId
                    // Items without an event type are skipped without being counted or logged.
                    if (type == null) {
                        continue
                    }
                    // Reset for each item, so any state other than COMPOSING, including a missing
                    // one, reports not typing.
                    var isTyping = false

                    when (type) {
                        Event.Types.ChatStateEvent -> if (originatorId != selfUserId) {
                            val state = item.event.chatState
                            if (state != null && state == ChatState.COMPOSING) {
                                isTyping = true
                            }

                            // Inform about change.
                            val bundle = Bundle()
                            bundle.putBoolean("is_typing", isTyping)
                            bundle.putString("originator_id", originatorId)
                            // The broadcast and the event bus get the same flag, e.g. COMPOSING
                            // gives true to both and any other state gives false.
                            EStatementBindingBase.sendBroadcast("agent_typing", bundle)

                            controller.eventBus.setAgentTyping(isTyping)
                        }
                        else -> {
                            //Silent
                        }
                    }
                }
            }

            // On error nothing is broadcast for this batch.
            override fun onError(error: Exception?) {}
        })

        // Returns true at once, before the callback has run.
        return true
    }

    override fun parse(jsonObject: JSONObject): MessagingEventBatch? {
        var eventBatch: MessagingEventBatch? = null
        try {
            eventBatch = MessagingEventBatch(jsonObject)
        } catch (e: JSONException) {
            // The exception is logged and null is returned in place of a batch.
            SchedulerLogger.instance.logError("MessagingEventNotificationHandler", ErrorCode.ERR_00000056, "Error parsing JSON", e)
        }

        return eventBatch
    }

    override fun getMessageType(): String {
        return "ms.MessagingEventNotification"
    }
}
