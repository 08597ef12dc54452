/*
 * Loads the brand's messages, consumers and conversations from their stores on a
 * BackgroundExecutor thread and then reports success. If an active conversation exists, its agent
 * id is copied into the message store.
 */
package task;

import data.ConsumerStore;
import app.profile.ConversationDetails;
import data.ConversationStore;
import data.MessagingStore;
import data.ProfileStatistics;
import logging.SchedulerLogger;

import threading.BackgroundExecutor;

public class DataBaseTask extends CallbackTask {

    private final MessagingStore messagingStore;
    private final ConsumerStore consumerStore;
    private final ConversationStore conversationStore;

    public DataBaseTask(final MessagingStore messagingStore, final ConsumerStore consumerStore, final ConversationStore conversationStore) {
        this.messagingStore = messagingStore;
        this.consumerStore = consumerStore;
        this.conversationStore = conversationStore;
    }

    private void loadDatabase() {
        messagingStore.loadMessages(brandId);
        consumerStore.loadConsumers(brandId);
        conversationStore.loadConversations(brandId);

        // The active conversation is read only after loadConversations has run for the brand, so
        // it reflects the conversations just loaded.
        ConversationDetails conversationDetails = conversationStore.getActiveConversation();
        if (conversationDetails != null) {
            messagingStore.setAgentId(conversationDetails.getAgentId());
        }

        ProfileStatistics.onDatabaseLoaded();
        callback.onSuccess();
    }

    @Override
    public void execute() {
        SchedulerLogger.INSTANCE.debug("DataBaseTask", "Running Database loading task...");
        ProfileStatistics.onDatabaseLoadStarted();

        // The load runs off the calling thread, and callback.onSuccess is called from the executor
        // thread.
        BackgroundExecutor.execute(() -> {
            loadDatabase();
        });
    }

    @Override
    public String getTaskName() {
        return "DataBaseTask";
    }
}
