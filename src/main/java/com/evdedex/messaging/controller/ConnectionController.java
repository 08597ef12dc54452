package com.evdedex.messaging.controller;

import android.content.Context;

import com.evdedex.infra.ForegroundService;
import com.evdedex.infra.Infra;
import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.commands.InitAmsSessionCommand;
import auth.AuthParams;
import error.ErrorResult;
import listener.SocketStateListener;
import logging.SchedulerLogger;
import messaging.MessagingController;
import preferences.SettingsStore;
import session.SessionEndListener;
import socket.SocketManager;
import task.CallbackTask;
import task.CloseConnectionTask;
import task.CollectConfigurationDataTask;
import task.ConfigurationFetcherTask;
import task.CsdsTask;
import task.DataBaseTask;
import task.IdpTask;
import task.LptagTask;
import task.OpenSocketTask;
import task.RemoveOlderImagesTask;
import task.SiteSettingsFetcherTask;
import task.TaskCallback;
import task.UnAuthGetEngagementTask;

/**
 * The connection controller: connects each brand (stored data, CSDS,
 * configuration, site settings, engagement, IdP, LP tag, old images, socket, then the AMS session
 * tasks), follows its socket, and disconnects it when the app and the service no longer need it.
 */
public class ConnectionController extends SocketController {

    private static final String TAG = "ConnectionController";
    private static final String KEY_FIRST_CONNECTION = "KEY_FIRST_CONNECTION_TIME";
    private static final String KEY_LAST_CONNECTION = "KEY_LAST_CONNECTION_TIME";

    private final MessagingController controller;
    /**
     * The brands' connection states; process-wide like their sockets, so a new initialize (which
     * builds a new controller) still knows and can close them.
     */
    private static final Map<String, ConversationState> BRANDS = new HashMap<>();
    private final Map<String, String> subscriptionIds = new HashMap<>();
    private final Map<String, Boolean> subscribed = new HashMap<>();

    public ConnectionController(MessagingController controller) {
        super(null);
        this.controller = controller;
    }

    /** The accounts are the controller's current ones, which initialize replaces. */
    @Override
    protected AccountsController accountsController() {
        return controller.clientController;
    }

    /** The connection state of one brand. */
    public static class ConversationState {
        private boolean agentFetched;
        private boolean connecting;
        private boolean ready;
        private boolean foreground;
        private boolean serviceRunning;
        private String followedSocketUrl;

        public synchronized boolean isAgentFetched() {
            return agentFetched;
        }

        public synchronized void setAgentFetched(boolean agentFetched) {
            this.agentFetched = agentFetched;
        }
    }

    public ConversationState getConversationState(String brandId) {
        synchronized (BRANDS) {
            ConversationState state = BRANDS.get(brandId);
            if (state == null) {
                state = new ConversationState();
                BRANDS.put(brandId, state);
            }
            return state;
        }
    }

    /**
     * A new initialize abandons the connection attempts still running, so none of them blocks the
     * next connect.
     */
    public void abandonConnectionAttempts() {
        for (String brandId : brandIds()) {
            ConversationState state = getConversationState(brandId);
            synchronized (state) {
                state.connecting = false;
            }
        }
    }

    /** Prepares the brand's connection state. */
    public void initBrand(String brandId) {
        getConversationState(brandId);
    }

    /**
     * Connects the brand unless it is connecting, or connected and no new authentication is asked
     * for. The tasks run one after another; the first failure stops the connection.
     */
    public void connect(final String brandId, boolean authenticate) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            if (state.connecting || (state.ready && !authenticate)) {
                SchedulerLogger.instance.debug(TAG, "connect: " + brandId + " already connecting or connected");
                return;
            }
            state.connecting = true;
            state.ready = false;
        }
        AccountsController accounts = controller.clientController;
        Context context = Infra.instance.getApplicationContext();
        AuthParams authParams = accounts.getAuthParams(brandId);

        List<CallbackTask> tasks = new ArrayList<>();
        tasks.add(new DataBaseTask(controller.sessionStore, controller.conversationManager, controller.dialogManager));
        tasks.add(new CsdsTask(context, accounts, brandId));
        tasks.add(new ConfigurationFetcherTask(accounts));
        tasks.add(new SiteSettingsFetcherTask(accounts));
        tasks.add(new CollectConfigurationDataTask());
        tasks.add(new UnAuthGetEngagementTask(accounts));
        tasks.add(new IdpTask(accounts, controller.sessionStore, authParams == null ? null : authParams.getAuthKey()));
        tasks.add(new LptagTask(accounts));
        tasks.add(new RemoveOlderImagesTask(brandId));
        tasks.add(new OpenSocketTask(accounts, this));
        if (isSocketOpen(brandId)) {
            // An open socket would never report opening again, so it is closed first.
            close(brandId, () -> runTask(brandId, tasks, 0));
        } else {
            runTask(brandId, tasks, 0);
        }
    }

    private void runTask(final String brandId, final List<CallbackTask> tasks, final int index) {
        ConversationState current = getConversationState(brandId);
        synchronized (current) {
            if (!current.connecting) {
                return;
            }
        }
        if (index == tasks.size()) {
            onSocketOpen(brandId);
            return;
        }
        CallbackTask task = tasks.get(index);
        SchedulerLogger.instance.debug(TAG, "connect " + brandId + ": " + task.getTaskName());
        task.setBrandId(brandId);
        task.setCallback(new TaskCallback() {
            @Override
            public void onSuccess() {
                runTask(brandId, tasks, index + 1);
            }

            @Override
            public void onErrorResult(TaskType errorType, LpError error, ErrorResult errorResult, Exception exception) {
                onConnectionFailed(brandId, errorType, error, exception);
            }

            @Override
            public void onError(TaskType errorType, LpError error, Exception exception) {
                onConnectionFailed(brandId, errorType, error, exception);
            }

            @Override
            public void onFlag(boolean flag) {
            }
        });
        task.execute();
    }

    /**
     * The socket is open: follows it, then runs the session tasks; the brand is ready when they
     * all succeed.
     */
    private void onSocketOpen(final String brandId) {
        final ConversationState state = getConversationState(brandId);
        final String socketUrl = controller.clientController.getMessagingSocketUrl(brandId);
        synchronized (state) {
            if (socketUrl != null && !socketUrl.equals(state.followedSocketUrl)) {
                state.followedSocketUrl = socketUrl;
                SocketManager.getInstance().registerStateListener(socketUrl, new SocketStateListener() {
                    @Override
                    public void onStateChanged(SocketState socketState) {
                        if (socketState == SocketState.CLOSED || socketState == SocketState.ERROR) {
                            synchronized (state) {
                                state.ready = false;
                            }
                        }
                    }
                });
            }
        }
        new InitAmsSessionCommand(controller, brandId, new ResultCallback<Object, Throwable>() {
            @Override
            public void onSuccess(Object value) {
                synchronized (state) {
                    if (!state.connecting) {
                        return;
                    }
                    state.connecting = false;
                    state.ready = true;
                }
                long now = System.currentTimeMillis();
                SettingsStore settings = SettingsStore.getInstance();
                if (settings.getLongValue(KEY_FIRST_CONNECTION, brandId, 0L) == 0L) {
                    settings.setLongValue(KEY_FIRST_CONNECTION, brandId, now);
                }
                settings.setLongValue(KEY_LAST_CONNECTION, brandId, now);
                SchedulerLogger.instance.info(TAG, "Brand " + brandId + " connected");
            }

            @Override
            public void onError(Throwable error) {
                synchronized (state) {
                    state.connecting = false;
                }
                SchedulerLogger.instance.logWarning(TAG, "AMS session of " + brandId + " failed", error);
            }
        }).execute();
    }

    /**
     * A changed CSDS answer (the first failure since the last IdP session) connects once more with
     * the new domains; any other failure only ends the attempt.
     */
    private void onConnectionFailed(String brandId, TaskType errorType, LpError error, Exception exception) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            state.connecting = false;
        }
        SchedulerLogger.instance.logWarning(TAG, "connect " + brandId + " failed at " + errorType + " (" + error + ")", exception);
        AccountsController.Account account = controller.clientController.findAccount(brandId);
        if (errorType == TaskType.CSDS && account != null && account.onConnectionFailed() == 1) {
            connect(brandId, false);
        }
    }

    /** The brand's socket is open. */
    public boolean isSocketOpen(String brandId) {
        String socketUrl = controller.clientController.getMessagingSocketUrl(brandId);
        return socketUrl != null && SocketManager.getInstance().getState(socketUrl) == SocketState.OPEN;
    }

    /** The brand's socket is open and its session tasks have run. */
    public boolean isConnected(String brandId) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            return state.ready && isSocketOpen(brandId);
        }
    }

    public boolean isBrandOnline(String brandId) {
        return isSocketOpen(brandId);
    }

    public boolean isBrandReady(String brandId) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            return state.ready;
        }
    }

    /** The app shows the brand: it connects. */
    public void moveToForeground(String brandId) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            state.foreground = true;
        }
        ForegroundService.getInstance().register(brandId);
        connect(brandId, false);
    }

    /** The app left the brand: it disconnects unless the service still runs for it. */
    public void moveToBackground(String brandId, long startBackgroundTime) {
        ConversationState state = getConversationState(brandId);
        boolean keep;
        synchronized (state) {
            state.foreground = false;
            keep = state.serviceRunning;
        }
        ForegroundService.getInstance().unregister();
        SchedulerLogger.instance.debug(TAG, "moveToBackground: " + brandId + " since " + startBackgroundTime + (keep ? ", service keeps it connected" : ""));
        if (!keep) {
            disconnect(brandId);
        }
    }

    /** The background service started for the brand: it connects. */
    public void onServiceStarted(String brandId) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            state.serviceRunning = true;
        }
        connect(brandId, false);
    }

    /** The background service stopped: the brand disconnects unless the app shows it. */
    public void onServiceStopped(String brandId) {
        ConversationState state = getConversationState(brandId);
        boolean keep;
        synchronized (state) {
            state.serviceRunning = false;
            keep = state.foreground;
        }
        if (!keep) {
            disconnect(brandId);
        }
    }

    /** Closes the brand's socket. */
    public void disconnect(String brandId) {
        disconnect(brandId, null);
    }

    private void disconnect(final String brandId, final Runnable onClosed) {
        ConversationState state = getConversationState(brandId);
        synchronized (state) {
            state.ready = false;
            state.connecting = false;
        }
        close(brandId, onClosed);
    }

    /** Closes the brand's socket; then runs onClosed, if given, however the closing ended. */
    private void close(final String brandId, final Runnable onClosed) {
        if (controller.clientController.getMessagingSocketUrl(brandId) == null) {
            // No socket address was ever known, so no socket can be open.
            if (onClosed != null) {
                onClosed.run();
            }
            return;
        }
        CloseConnectionTask task = new CloseConnectionTask(controller.clientController);
        task.setBrandId(brandId);
        task.setCallback(new TaskCallback() {
            @Override
            public void onSuccess() {
                SchedulerLogger.instance.debug(TAG, "Brand " + brandId + " disconnected");
                if (onClosed != null) {
                    onClosed.run();
                }
            }

            @Override
            public void onErrorResult(TaskType errorType, LpError error, ErrorResult errorResult, Exception exception) {
                onError(errorType, error, exception);
            }

            @Override
            public void onError(TaskType errorType, LpError error, Exception exception) {
                SchedulerLogger.instance.logWarning(TAG, "disconnect " + brandId + " failed", exception);
                if (onClosed != null) {
                    onClosed.run();
                }
            }

            @Override
            public void onFlag(boolean flag) {
            }
        });
        task.execute();
    }

    /** The brand logs out: its socket closes and its connection state is dropped. */
    public void logoutBrand(String brandId) {
        disconnect(brandId);
        synchronized (BRANDS) {
            BRANDS.remove(brandId);
        }
    }

    /** Closes every brand's socket and forgets every state. */
    public void disconnectAll() {
        for (String brandId : brandIds()) {
            disconnect(brandId);
        }
        synchronized (BRANDS) {
            BRANDS.clear();
        }
        synchronized (this) {
            subscriptionIds.clear();
            subscribed.clear();
        }
    }

    /**
     * The session ends: every brand's socket closes, then the listener is told (at once when no
     * brand is connected).
     */
    public void endSession(final SessionEndListener listener) {
        final List<String> brandIds = brandIds();
        if (brandIds.isEmpty()) {
            listener.onSessionEnded();
            return;
        }
        final int[] remaining = {brandIds.size()};
        for (String brandId : brandIds) {
            disconnect(brandId, () -> {
                boolean last;
                synchronized (remaining) {
                    last = --remaining[0] == 0;
                }
                if (last) {
                    listener.onSessionEnded();
                }
            });
        }
    }

    private static List<String> brandIds() {
        synchronized (BRANDS) {
            return new ArrayList<>(BRANDS.keySet());
        }
    }

    /** Keeps the id of the conversation's update subscription. */
    public synchronized void setSubscriptionId(String conversationId, String subscriptionId) {
        subscriptionIds.put(conversationId, subscriptionId);
    }

    /** Marks whether the conversation's updates are subscribed to. */
    public synchronized void setSubscribed(String conversationId, boolean isSubscribed) {
        subscribed.put(conversationId, isSubscribed);
    }

    /** When the brand last finished connecting; 0 before it ever did. */
    public long getLatestTimestamp(String brandId) {
        return SettingsStore.getInstance().getLongValue(KEY_LAST_CONNECTION, brandId, 0L);
    }

    /** When the brand first finished connecting; 0 before it ever did. */
    public long getEarliestTimestamp(String brandId) {
        return SettingsStore.getInstance().getLongValue(KEY_FIRST_CONNECTION, brandId, 0L);
    }
}
