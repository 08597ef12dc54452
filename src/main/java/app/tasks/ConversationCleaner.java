package app.tasks;

import messaging.FirstInterstitialBinding;
import messaging.MessagingController;

/**
 * Drops the conversations and dialogs the controller keeps in memory, so they are read again from
 * the database when next needed.
 */
public final class ConversationCleaner {

    private ConversationCleaner() {
    }

    public static void clear() {
        MessagingController controller = FirstInterstitialBinding.getInstance().getController();
        if (controller.conversationManager != null) {
            controller.conversationManager.clearCache();
        }
        if (controller.dialogManager != null) {
            controller.dialogManager.clearCache();
        }
    }
}
