/*
 * Process-wide singleton that drives the messaging controller through init, shutdown and logout,
 * and tracks whether init has completed. Each operation builds a SecondInterstitialBinding from
 * the UI init data and gives the controller a listener. The listener calls back into the supplied
 * process object in the order the controller fires it, then relays success or failure to the app's
 * callback when one is set. The initialized flag is set true on init success and on logout's own
 * init step. It is cleared on shutdown completion and on logout success.
 */
package com.evdedex.messaging;

import android.content.Context;

import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.InfraConfig;
import com.evdedex.infra.messaging_ui.MessagingUiInitData;
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.statemachine.InitProcess;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.infra.statemachine.ShutDownProcess;

import errors.InitErrorHandler;
import errors.LogoutErrorHandler;
import lifecycle.InitCallback;
import lifecycle.LogoutListener;
import logging.SchedulerLogger;
import messaging.FirstInterstitialBinding;
import messaging.MessagingController;
import messaging.SecondInterstitialBinding;
import session.SessionEndListener;
import unregistration.UnregisterListener;

/**
 * The messaging module's entry for the older UI API: init, shutdown and logout run through the one
 * MessagingController that FirstInterstitialBinding holds.
 */
public class MessagingFactory {

    private static final MessagingFactory INSTANCE = new MessagingFactory();

    /**
     * Only the controller callbacks below write this. A failed init or logout leaves it as it was.
     */
    private boolean initialized;

    public static MessagingFactory getInstance() {
        return INSTANCE;
    }

    public MessagingController getController() {
        // Read from the binding on every call rather than cached, so it returns whichever
        // controller the binding holds at that moment.
        return FirstInterstitialBinding.getInstance().getController();
    }

    public boolean isInitialized() {
        return initialized;
    }

    private static SecondInterstitialBinding binding(MessagingUiInitData data) {
        // The brand id fills both of the first two arguments, and each call creates a fresh
        // InfraConfig.
        return new SecondInterstitialBinding(data.getBrandId(), data.getBrandId(), data.getAppId(), new InfraConfig());
    }

    /**
     * Initializes the infra and the controller, then the UI's own init step; the app's callback
     * hears the outcome.
     */
    public void init(Context context, MessagingUiInitData data, final InitProcess process) {
        getController().initInfra(context.getApplicationContext(), binding(data), new InitCallback() {
            @Override
            public InitErrorHandler getErrorHandler() {
                // Failure is relayed only when the app set an init callback. The flag is not
                // touched.
                return e -> {
                    if (process.getInitCallback() != null) {
                        process.getInitCallback().onInitFailed(e);
                    }
                };
            }

            @Override
            public void onInitSucceeded() {
                // The flag is set before process.init(), so the UI's init step already sees the
                // module as initialized. The app is told of success last.
                initialized = true;
                process.init();
                if (process.getInitCallback() != null) {
                    process.getInitCallback().onInitSucceed();
                }
            }
        });
    }

    /** Lets the UI shut down, then marks the module not initialized. */
    public void shutDown(ShutDownProcess process) {
        // The flag is cleared only on completion. A failed shutdown just logs a warning and leaves
        // the flag as it was.
        process.shutDown(new ShutDownCompletionListener() {
            @Override
            public void shutDownCompleted() {
                initialized = false;
            }

            @Override
            public void shutDownFailed() {
                SchedulerLogger.instance.warning("MessagingFactory", "shutDown failed");
            }
        });
    }

    /**
     * Logs out through the controller: the UI inits for logout, finishes its pre-logout step before
     * push is unregistered, shuts down when the session ends, and logs out last; the app's callback
     * hears the outcome.
     */
    public void logout(Context context, MessagingUiInitData data, final LogoutProcess process) {
        getController().logout(context.getApplicationContext(), binding(data), false, PushUnregisterType.ALL, new LogoutListener() {
            @Override
            public LogoutErrorHandler getErrorHandler() {
                return e -> {
                    if (process.getLogoutCallback() != null) {
                        process.getLogoutCallback().onLogoutFailed();
                    }
                };
            }

            @Override
            public void onInitSucceeded() {
                // Logout first inits the controller, so the flag goes true here and the UI runs
                // its logout-specific init.
                initialized = true;
                process.initForLogout();
            }

            @Override
            public void onUnregisterPush(final UnregisterListener listener) {
                // Push unregistration waits until the UI's pre-logout step completes. Only then
                // does listener.onSuccess let the controller continue.
                process.preLogout(new PreLogoutCompletionListener() {
                    @Override
                    public void preLogoutCompleted() {
                        listener.onSuccess();
                    }
                });
            }

            @Override
            public void onSessionEnd(final SessionEndListener listener) {
                // Both completion and failure report the session as ended, so a failed UI shutdown
                // does not halt the logout.
                process.shutDownForLogout(new ShutDownCompletionListener() {
                    @Override
                    public void shutDownCompleted() {
                        listener.onSessionEnded();
                    }

                    @Override
                    public void shutDownFailed() {
                        listener.onSessionEnded();
                    }
                });
            }

            @Override
            public void onLogoutSucceeded() {
                // The flag is cleared before the UI's logout step and before the app hears of
                // success.
                initialized = false;
                process.logout();
                if (process.getLogoutCallback() != null) {
                    process.getLogoutCallback().onLogoutSucceed();
                }
            }
        });
    }
}
