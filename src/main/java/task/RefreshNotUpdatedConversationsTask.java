/*
 * Validates a brand's conversations and then fetches again the ones marked as not up to date.
 * execute runs a ConversationsValidator whose completion calls fetchConversations. That asks the
 * conversation manager for the stale conversations and passes them to refreshConversations, which
 * resets the fetch status of each one not yet refreshed and fetches it again. The socket callback
 * receives onSuccess as soon as the validator's execute returns, whether or not the refresh has
 * finished by then.
 */
package task;

import com.evdedex.messaging.commands.tasks.FetchConversationManager;

import java.util.List;

import app.profile.ConversationData;
import app.profile.ConversationsValidator;
import logging.SchedulerLogger;
import messaging.MessagingController;

public class RefreshNotUpdatedConversationsTask extends SocketCallbackTask
{
    private final MessagingController controller;

    public RefreshNotUpdatedConversationsTask(MessagingController controller)
    {
        this.controller = controller;
    }

    private void refreshConversations(List<ConversationData> conversationsNeedRefresh)
    {
        FetchConversationManager fetchConversationManager = new FetchConversationManager(controller);
        // Null and empty lists are treated alike: nothing needs refreshing.
        if (conversationsNeedRefresh == null || conversationsNeedRefresh.size() == 0)
        {
            SchedulerLogger.instance.debug("RefreshNotUpdatedConversationsTask", "All conversation are up to date.");
            return;
        }

        for (ConversationData conversation : conversationsNeedRefresh)
        {
            // A conversation the manager already reports as refreshed is skipped rather than
            // fetched a second time.
            if (controller.conversationManager.isConversationRefreshed(conversation.getConversationId()))
            {
                SchedulerLogger.instance.debug("RefreshNotUpdatedConversationsTask", "Conversation is already been refreshed: " + conversation.getConversationId());
            }
            else
            {
                SchedulerLogger.instance.debug("RefreshNotUpdatedConversationsTask", "refreshing conversation : " + conversation.getConversationId());
                String conversationId = conversation.getConversationId();
                // The status is reset to 0 before the fetch starts, so the fetch begins with that
                // status already recorded.
                controller.conversationManager.updateFetchStatus(conversationId, 0);
                fetchConversationManager.fetchConversation(conversation);
            }
        }
        // The logged count covers every conversation passed in, skipped ones included.
        SchedulerLogger.instance.debug("RefreshNotUpdatedConversationsTask", "finished refreshing " + conversationsNeedRefresh.size() + " conversations");
    }

    private void fetchConversations()
    {
        SchedulerLogger.instance.debug("RefreshNotUpdatedConversationsTask", "run RefreshNotUpdatedConversationsTask");
        controller.conversationManager.getNotUpdatedConversations(brandId)
                .setCallback(this::refreshConversations)
                .execute();
    }

    @Override
    public void execute()
    {
        ConversationsValidator validateConversationsTask = new ConversationsValidator(controller.conversationController, brandId, this::fetchConversations);
        validateConversationsTask.execute();
        callback.onSuccess();
    }
}
