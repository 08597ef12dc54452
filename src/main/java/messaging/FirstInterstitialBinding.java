package messaging;

import android.app.PendingIntent;
import android.content.Context;

import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.ConversationViewParams;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import callbacks.ConfigCallbacks;
import callbacks.LogoutCallbacks;
import error.LogoutError;
import errors.InitErrorHandler;
import errors.LogoutErrorHandler;
import lifecycle.InitCallback;
import lifecycle.LogoutListener;
import preferences.SettingsStore;
import profile.ProfileData;
import session.SessionEndListener;
import unregistration.UnregisterListener;

/**
 * The messaging SDK's entry point: one instance holding the one MessagingController, which it
 * initializes and logs out for the UI layer.
 */
public class FirstInterstitialBinding {
    private static FirstInterstitialBinding instance;

    private final MessagingController controller = new MessagingController();
    private final Component component = new Component();
    private final Persistence persistence = new Persistence();
    private boolean initialized;

    public static synchronized FirstInterstitialBinding getInstance() {
        if (instance == null) {
            instance = new FirstInterstitialBinding();
        }
        return instance;
    }

    public MessagingController getController() {
        return controller;
    }

    public Component getComponent() {
        return component;
    }

    /** The message store of the controller. */
    public com.evdedex.messaging.model.AmsMessages getMessages() {
        return controller.amsMessages;
    }

    public Persistence getPersistence() {
        return persistence;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Initializes the infra and then the controller; the callbacks hear onInit and the app's delegate
     * the outcome.
     */
    public void init(Context context, SecondInterstitialBinding config, final ConfigCallbacks callbacks) {
        controller.initInfra(context.getApplicationContext(), config, new InitCallback() {
            @Override
            public InitErrorHandler getErrorHandler() {
                return e -> {
                    if (callbacks.getDelegate() != null) {
                        callbacks.getDelegate().onInitFailed(e);
                    }
                };
            }

            @Override
            public void onInitSucceeded() {
                initialized = true;
                callbacks.onInit();
                if (callbacks.getDelegate() != null) {
                    callbacks.getDelegate().onInitSucceed();
                }
            }
        });
    }

    /**
     * Logs the user out through the controller: push is unregistered and the session ended when the
     * infra asks, then the callbacks hear onLogout and the app's logout config the outcome.
     */
    public void initForLogout(Context context, SecondInterstitialBinding config, boolean clearData,
                              PushUnregisterType pushUnregisterType, final LogoutCallbacks callbacks) {
        callbacks.onStart();
        controller.logout(context.getApplicationContext(), config, clearData, pushUnregisterType, new LogoutListener() {
            @Override
            public LogoutErrorHandler getErrorHandler() {
                return e -> callbacks.onError(new LogoutError(callbacks.getLogoutConfig(), e));
            }

            @Override
            public void onInitSucceeded() {
                initialized = true;
            }

            @Override
            public void onLogoutSucceeded() {
                initialized = false;
                callbacks.onLogout();
                if (callbacks.getLogoutConfig() != null) {
                    callbacks.getLogoutConfig().onLogoutSucceed();
                }
            }

            @Override
            public void onUnregisterPush(UnregisterListener listener) {
                listener.onSuccess();
            }

            @Override
            public void onSessionEnd(SessionEndListener listener) {
                listener.onSessionEnded();
            }
        });
    }

    /** The controller's state that the UI layer sets and reads: view params, event bus, pending intent. */
    public final class Component {
        public final ProfileApi profileApi = new ProfileApi();
        public final EventBus eventBus = controller.eventBus;

        public void setViewParams(ConversationViewParams viewParams) {
            controller.setConversationViewParams(viewParams);
        }

        public PendingIntent getPendingIntent() {
            return controller.getPendingIntent();
        }

        public void setPendingIntent(PendingIntent pendingIntent) {
            controller.setPendingIntent(pendingIntent);
        }
    }

    /** The consumer profiles last published for each brand. */
    public static final class ProfileApi {
        private final Map<String, ProfileData> profiles = new HashMap<>();

        public synchronized void saveProfile(String brandId, ProfileData profile) {
            profiles.put(brandId, profile);
        }

        public Fetch fetchProfile(String brandId) {
            return new Fetch(this, brandId);
        }
    }

    /** One profile fetch: execute hands the brand's profile (null when none) to the success callback. */
    public static final class Fetch {
        private final ProfileApi api;
        private final String brandId;
        private Consumer<ProfileData> success;

        Fetch(ProfileApi api, String brandId) {
            this.api = api;
            this.brandId = brandId;
        }

        public Fetch onSuccess(Consumer<ProfileData> success) {
            this.success = success;
            return this;
        }

        public void execute() {
            ProfileData profile;
            synchronized (api) {
                profile = api.profiles.get(brandId);
            }
            if (success != null) {
                success.accept(profile);
            }
        }
    }

    /** The consumer ids kept per brand across an identity change, and the sign-up flag. */
    public static final class Persistence {
        public void saveConsumer(String brandId, String oldConsumerId, String newConsumerId) {
            SettingsStore.getInstance().setStringValue("KEY_OLD_CONSUMER_ID", brandId, oldConsumerId);
            SettingsStore.getInstance().setStringValue("KEY_CONSUMER_ID", brandId, newConsumerId);
        }

        public boolean isSignUpPending() {
            return SettingsStore.getInstance().getBooleanValue("KEY_SIGN_UP_PENDING", "appLevelPreferences", false);
        }
    }
}
