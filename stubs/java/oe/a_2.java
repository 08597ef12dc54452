// Stand-in (stubs/): the chat SDK's static entry point under its short name. It hands each call on to the
// in-tree messaging SDK (messaging.ui.wrapper.MessagingUiFacade and the one MessagingController): init,
// push registration, the conversation screen, the consumer's profile and logout; the SDK's monitoring
// module starts on init. README names it.
package oe;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.profile2.ConsumerProfile;

import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.c_2;
import com.evdedex.infra.ResultCallback;
import com.evdedex.infra.h_2;
import com.evdedex.infra.InfraConfig;
import com.evdedex.sdk.MonitoringInternalInitParams;

import config.LogoutConfig;
import messaging.FirstInterstitialBinding;
import messaging.ui.wrapper.ConversationConfig;
import messaging.ui.wrapper.MessagingUiFacade;
import monitoring.AppContextHolder;
import profile.ProfileData;

public final class a_2 {
    private static h_2 properties;

    private a_2() {
    }

    /** Initialises the SDK for a brand; a missing brand or app id fails the init. */
    public static synchronized void h(Context context, h_2 initProperties) {
        if (isEmpty(initProperties.a()) || isEmpty(initProperties.b())) {
            properties = null;
            initProperties.getCallback().a(new IllegalArgumentException("brand id and app id are required"));
            return;
        }
        properties = initProperties;
        // the SDK starts its monitoring module (engagement lookups) for the same brand
        if (initProperties.getMonitoringParams() != null) {
            AppContextHolder.getInstance().init(new MonitoringInternalInitParams(context.getApplicationContext(),
                    initProperties.a(), initProperties.getMonitoringParams().getAppInstallId()));
        }
        MessagingUiFacade.getInstance().init(context, config(initProperties));
    }

    private static ConversationConfig config(h_2 initProperties) {
        return new ConversationConfig(initProperties, initProperties.a(), new InfraConfig());
    }

    /** Registers the device's push token for the brand; fails before init or without a token. */
    public static synchronized void o(String brandId, String appId, String token, PushType pushType, eb.a_2 authParams,
                                      ResultCallback<Void, Exception> callback) {
        if (properties == null || !properties.a().equals(brandId) || !MessagingUiFacade.getInstance().isInitialized()) {
            callback.onError(new IllegalStateException("SDK not initialised for brand " + brandId));
        } else if (isEmpty(token)) {
            callback.onError(new IllegalArgumentException("no push token"));
        } else {
            FirstInterstitialBinding.getInstance().getController()
                    .registerPush(brandId, appId, token, pushType, authParams, callback);
        }
    }

    /** The conversation screen, or null before init. */
    public static synchronized Fragment c(eb.a_2 authParams, c_2 viewParams) {
        if (properties == null || !MessagingUiFacade.getInstance().isInitialized()) return null;
        return MessagingUiFacade.getInstance().openFragment(properties.a(), authParams, viewParams);
    }

    /** Logs out of the brand: the SDK's logout, then the callback hears the outcome. */
    public static synchronized void l(Context context, String brandId, String appId, boolean clearData,
                                      PushUnregisterType pushUnregisterType, pe.a_2 callback) {
        h_2 logoutProperties = new h_2(brandId, appId, null, null);
        properties = null;
        MessagingUiFacade.getInstance().initForLogout(context, config(logoutProperties), clearData, pushUnregisterType,
                new LogoutConfig() {
                    @Override
                    public void onLogoutSucceed() {
                        callback.a();
                    }

                    @Override
                    public void onLogoutFailed() {
                        callback.b();
                    }
                });
    }

    /** Sets the consumer's profile that conversations of the initialised brand are opened with. */
    public static synchronized void q(ConsumerProfile consumerProfile) {
        if (properties == null) return;
        FirstInterstitialBinding.getInstance().getComponent().profileApi.saveProfile(properties.a(),
                new ProfileData(consumerProfile.getFirstName(), consumerProfile.getLastName(),
                        consumerProfile.getPhoneNumber(), consumerProfile.getNickname(), null));
    }

    /** Shows the conversation over the activity's content; false before init. */
    public static boolean s(Activity activity, eb.a_2 authParams, c_2 viewParams) {
        Fragment fragment = c(authParams, viewParams);
        if (fragment == null || !(activity instanceof FragmentActivity)) return false;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
        return true;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
