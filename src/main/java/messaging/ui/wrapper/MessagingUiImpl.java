/*
 * Carries out the messaging UI work that the facade forwards, mostly by calling the
 * FirstInterstitialBinding singleton and its component. Setup and logout go through the binding's
 * init methods with callback objects; a conversation is shown either as a fragment or as a
 * launched activity; and fetched profile data is posted on the component's event bus. The only
 * state of its own is accountId, which stays null until the binding calls onInit.
 */
package messaging.ui.wrapper;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.messaging_ui.ConversationActivity;
import com.evdedex.infra.messaging_ui.fragment.ChatConversationFragment;
import com.evdedex.infra.messaging_ui.notification.NotificationController;

import auth.AuthParams;

import config.ConfigDelegate;
import config.LogoutConfig;

import profile.ApiClientFactory;
import profile.ProfileData;

import logging.SchedulerLogger;

import messaging.FirstInterstitialBinding;

import callbacks.ConfigCallbacks;
import callbacks.LogoutCallbacks;

import failure.LogoutFailure;
import error.LogoutError;

public class MessagingUiImpl {
    private String accountId;

    /**
     * Copies the name, phone, email and country fields and tags them with brandId before posting;
     * with a null profile it still posts, but none of these fields is set, not even brandId.
     */
    private static void publishConversationEvent(String brandId, ProfileData remoteConfigurations) {
        ApiClientFactory userProfile = new ApiClientFactory();
        if (remoteConfigurations != null) {
            userProfile.firstName = remoteConfigurations.getFirstName();
            userProfile.lastName = remoteConfigurations.getLastName();
            userProfile.phone = remoteConfigurations.getPhone();
            userProfile.email = remoteConfigurations.getEmail();
            userProfile.country = remoteConfigurations.getCountry();
            userProfile.brandId = brandId;
        }
        FirstInterstitialBinding.getInstance().getComponent().eventBus.post(userProfile);
    }

    public void clearNotifications() {
        NotificationController.instance.clear();
    }

    /**
     * Stores viewParams on the shared component before building the fragment; the final false goes
     * to newInstance unchanged.
     */
    public Fragment createFragment(final String brandId, final AuthParams authParams, ConversationViewParams viewParams) {
        FirstInterstitialBinding.getInstance().getComponent().setViewParams(viewParams);
        return ChatConversationFragment.newInstance(brandId, authParams, viewParams, false);
    }

    public String getAccountId() {
        return this.accountId;
    }

    /**
     * Logs the module versions, then hands config to the binding with callbacks: getDelegate
     * returns the config's delegate, and onInit records the account id only if and when the
     * binding invokes it.
     */
    public void initialize(Context context, final ConversationConfig config) {
        SchedulerLogger schedulerLogger = SchedulerLogger.instance;
        schedulerLogger.debug("MessagingUi", "init: Infra module version = 5.8.0");
        schedulerLogger.debug("MessagingUi", "init: UI module version = 5.8.0");
        schedulerLogger.debug("MessagingUi", "init: Messaging module version = 5.8.0");
        schedulerLogger.debug("MessagingUi", "init: MessagingUi module version = 5.8.0");
        FirstInterstitialBinding.getInstance().init(context, config, new ConfigCallbacks() {
            @Override
            public ConfigDelegate getDelegate() {
                return config.getDelegate();
            }

            @Override
            public void onInit() {
                SchedulerLogger.instance.debug("MessagingUi", "Initializing...");
                MessagingUiImpl.this.accountId = config.getAccountId();
            }
        });
    }

    public boolean isInitialized() {
        return FirstInterstitialBinding.getInstance().isInitialized();
    }

    /**
     * The callbacks return logoutDelegate on request, clear notifications once onLogout fires, and
     * let failure and error objects handle themselves.
     */
    public void initForLogout(Context context, ConversationConfig config, final boolean clear_data, final PushUnregisterType pushUnregisterType, final LogoutConfig logoutDelegate) {
        FirstInterstitialBinding.getInstance().initForLogout(context, config, clear_data, pushUnregisterType, new LogoutCallbacks() {
            @Override
            public LogoutConfig getLogoutConfig() {
                return logoutDelegate;
            }

            @Override
            public void onStart() {
                SchedulerLogger.instance.debug("MessagingUi", "initForLogout...");
            }

            @Override
            public void onLogout() {
                MessagingUiImpl.this.clearNotifications();
            }

            @Override
            public void onFailure(LogoutFailure logoutFailure) {
                logoutFailure.handle();
            }

            @Override
            public void onError(LogoutError logoutError) {
                logoutError.handle();
            }
        });
    }

    public void loadConversation(final String brandId) {
        // TextUtils.isEmpty is true for both null and "", so either value skips the request and no
        // event is posted.
        if (TextUtils.isEmpty(brandId)) {
            return;
        }
        // Only success is wired: the profile goes to publishConversationEvent with the same
        // brandId, and execute starts the request.
        FirstInterstitialBinding.getInstance().getComponent().profileApi.fetchProfile(brandId).onSuccess(profileData -> publishConversationEvent(brandId, profileData)).execute();
    }

    /**
     * Always returns true. When the component has no stored PendingIntent, it builds a matching
     * intent with a fixed flag and stores it as a PendingIntent with request code 0 and an
     * SDK-31-dependent flag. Later calls keep that first brand and its parameters.
     */
    public boolean startConversationActivity(Activity activity, String str, AuthParams authParams, ConversationViewParams viewParams) {
        Intent intent = new Intent(activity, ConversationActivity.class);
        intent.putExtra("brand_id", str);
        intent.putExtra("auth_key", authParams);
        intent.putExtra("view_params", viewParams);
        if (FirstInterstitialBinding.getInstance().getComponent().getPendingIntent() == null) {
            Intent intent2 = new Intent(activity, ConversationActivity.class);
            intent2.putExtra("brand_id", str);
            intent2.putExtra("auth_key", authParams);
            intent2.putExtra("view_params", viewParams);
            intent2.setFlags(268435456);
            FirstInterstitialBinding.getInstance().getComponent().setPendingIntent(PendingIntent.getActivity(activity, 0, intent2, Build.VERSION.SDK_INT >= 31 ? 67108864 : 0));
        }
        activity.startActivity(intent);
        return true;
    }
}
