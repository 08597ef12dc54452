// Stand-in (stubs/): the chat SDK's static entry point under its public name, which both the app's old
// generation and chat/EvdeDexChatEngine call. It hands each call on to the in-tree messaging SDK
// (messaging.ui.wrapper.MessagingUiFacade and the one MessagingController): init, push registration, the
// conversation screen, the consumer's profile and logout; the SDK's monitoring module starts on init. It also
// keeps the refreshed auth key and the last push payload of each brand. README names it. The SDK itself is
// outside code.
package com.evdedex.messaging.sdk.api;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;

import app.profile2.ConsumerProfile;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.InitEvdeDexProperties;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.InfraConfig;
import com.evdedex.infra.ResultCallback;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;
import com.evdedex.sdk.MonitoringInternalInitParams;

import config.LogoutConfig;
import messaging.FirstInterstitialBinding;
import messaging.ui.wrapper.ConversationConfig;
import messaging.ui.wrapper.MessagingUiFacade;
import monitoring.AppContextHolder;
import profile.ProfileData;

public final class EvdeDex {
    private static final Map<String, String> authKeys = new HashMap<>();
    private static final Map<String, Map<String, String>> pushMessages = new HashMap<>();
    private static InitEvdeDexProperties properties;

    private EvdeDex() {
    }

    /** Initialises the SDK for a brand; a missing brand or app id fails the init. */
    public static synchronized void initialize(Context context, InitEvdeDexProperties initProperties) {
        if (isEmpty(initProperties.getBrandId()) || isEmpty(initProperties.getAppId())) {
            properties = null;
            initProperties.getCallback().onInitFailed(new IllegalArgumentException("brand id and app id are required"));
            return;
        }
        properties = initProperties;
        // the SDK starts its monitoring module (engagement lookups) for the same brand
        if (initProperties.getMonitoringParams() != null) {
            AppContextHolder.getInstance().init(new MonitoringInternalInitParams(context.getApplicationContext(),
                    initProperties.getBrandId(), initProperties.getMonitoringParams().getAppInstallId()));
        }
        MessagingUiFacade.getInstance().init(context, config(initProperties));
    }

    private static ConversationConfig config(InitEvdeDexProperties initProperties) {
        return new ConversationConfig(initProperties, initProperties.getBrandId(), new InfraConfig());
    }

    public static void registerLPPusher(String brandId, String appId, String token, LPAuthenticationParams authParams,
                                        ICallback<Void, Exception> callback) {
        registerLPPusher(brandId, appId, token, PushType.FCM, authParams, new ResultCallback<Void, Exception>() {
            @Override
            public void onSuccess(Void value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Exception error) {
                callback.onError(error);
            }
        });
    }

    /** Registers the device's push token for the brand; fails before init or without a token. */
    public static synchronized void registerLPPusher(String brandId, String appId, String token, PushType pushType,
                                                     LPAuthenticationParams authParams, ResultCallback<Void, Exception> callback) {
        if (properties == null || !properties.getBrandId().equals(brandId) || !MessagingUiFacade.getInstance().isInitialized()) {
            callback.onError(new IllegalStateException("SDK not initialised for brand " + brandId));
        } else if (isEmpty(token)) {
            callback.onError(new IllegalArgumentException("no push token"));
        } else {
            FirstInterstitialBinding.getInstance().getController()
                    .registerPush(brandId, appId, token, pushType, authParams, callback);
        }
    }

    /** Sets the consumer's profile that conversations of the initialised brand are opened with. */
    public static synchronized void setUserProfile(ConsumerProfile consumerProfile) {
        if (properties == null) return;
        FirstInterstitialBinding.getInstance().getComponent().profileApi.saveProfile(properties.getBrandId(),
                new ProfileData(consumerProfile.getFirstName(), consumerProfile.getLastName(),
                        consumerProfile.getPhoneNumber(), consumerProfile.getNickname(), null));
    }

    /** The conversation screen, or null before init. */
    public static synchronized Fragment getConversationFragment(LPAuthenticationParams authParams,
                                                                ConversationViewParams viewParams) {
        if (properties == null || !MessagingUiFacade.getInstance().isInitialized()) return null;
        return MessagingUiFacade.getInstance().openFragment(properties.getBrandId(), authParams, viewParams);
    }

    /** Shows the conversation over the activity's content; false before init. */
    public static boolean showConversation(Activity activity, LPAuthenticationParams authParams,
                                           ConversationViewParams viewParams) {
        Fragment fragment = getConversationFragment(authParams, viewParams);
        if (fragment == null || !(activity instanceof FragmentActivity)) return false;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }

    /** Takes the conversation that showConversation put over the activity away again. */
    public static void hideConversation(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return;
        FragmentActivity host = (FragmentActivity) activity;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.evdedex.infra.messaging_ui.fragment.ChatConversationFragment) {
                host.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    public static synchronized void updateTokenInBackground(String brandId, LPAuthenticationParams authParams) {
        authKeys.put(brandId, authParams.getAuthKey());
    }

    public static synchronized void handlePushMessage(Context context, Map<String, String> data, String brandId,
                                                      boolean showNotification) {
        pushMessages.put(brandId, new HashMap<>(data));
    }

    public static synchronized void logOut(Context context, String brandId, String appId, LogoutEvdeDexCallback callback) {
        authKeys.remove(brandId);
        pushMessages.remove(brandId);
        logOut(context, brandId, appId, true, PushUnregisterType.ALL, callback);
    }

    /** Logs out of the brand: the SDK's logout, then the callback hears the outcome. */
    public static synchronized void logOut(Context context, String brandId, String appId, boolean clearData,
                                           PushUnregisterType pushUnregisterType, LogoutEvdeDexCallback callback) {
        InitEvdeDexProperties logoutProperties = new InitEvdeDexProperties(brandId, appId, null, null);
        properties = null;
        MessagingUiFacade.getInstance().initForLogout(context, config(logoutProperties), clearData, pushUnregisterType,
                new LogoutConfig() {
                    @Override
                    public void onLogoutSucceed() {
                        callback.onLogoutSucceed();
                    }

                    @Override
                    public void onLogoutFailed() {
                        callback.onLogoutFailed();
                    }
                });
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
