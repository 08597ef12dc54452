package app.tasks;

import com.evdedex.infra.ResultCallback;

import auth.AuthParams;
import logging.SchedulerLogger;
import messaging.MessagingController;

/**
 * Clears a brand's data from the device: push is unregistered (a failure is only logged), then the
 * brand's messages, dialogs and conversations are deleted; the listener gets the number of messages
 * removed. Only one clear runs at a time until resetState.
 */
public class ClearBrandDataCommand implements com.evdedex.infra.Command {

    private static boolean running;

    private final MessagingController controller;
    private final String brandId;
    private final String appId;
    private final ResultCallback<Integer, Exception> listener;

    public ClearBrandDataCommand(MessagingController controller, String brandId, String appId, AuthParams authParams,
                                 ResultCallback<Integer, Exception> listener) {
        this.controller = controller;
        this.brandId = brandId;
        this.appId = appId;
        this.listener = listener;
    }

    /** Lets a new clear start, as when the app moves to the background. */
    public static synchronized void resetState() {
        running = false;
    }

    private static synchronized boolean start() {
        if (running) {
            return false;
        }
        running = true;
        return true;
    }

    @Override
    public void execute() {
        if (!start()) {
            listener.onError(new Exception("Clearing brand data is already in progress"));
            return;
        }
        new UnregisterPushCommand(controller, brandId, appId, null, new ResultCallback<Void, Exception>() {
            @Override
            public void onSuccess(Void value) {
                clearData();
            }

            @Override
            public void onError(Exception error) {
                SchedulerLogger.instance.logWarning("ClearBrandDataCommand", "Push unregister failed; clearing anyway", error);
                clearData();
            }
        }, true).execute();
    }

    private void clearData() {
        controller.amsMessages.deleteMessagesOfBrand(brandId).setPostQueryOnBackground(removed -> {
            controller.dialogManager.deleteAllDialogs(brandId).executeSync();
            controller.conversationManager.deleteAllConversations(brandId).executeSync();
            controller.dialogManager.clearCache();
            controller.conversationManager.clearCache();
            resetState();
            listener.onSuccess(removed);
        }).execute();
    }
}
