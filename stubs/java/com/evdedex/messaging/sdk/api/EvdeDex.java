// Stand-in (stubs/): the chat SDK's entry point under the public name of its older API, which the app's old
// generation calls. It hands each call on to the short-named entry oe.a_2 (stubs/java/oe), and keeps the
// refreshed auth key and the last push payload of each brand. The SDK itself is outside code.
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
import com.evdedex.infra.ResultCallback;
import com.evdedex.messaging.sdk.api.callbacks.LogoutEvdeDexCallback;

public final class EvdeDex {
    private static final Map<String, String> authKeys = new HashMap<>();
    private static final Map<String, Map<String, String>> pushMessages = new HashMap<>();

    private EvdeDex() {
    }

    public static void initialize(Context context, InitEvdeDexProperties properties) {
        oe.a_2.h(context, properties);
    }

    public static void registerLPPusher(String brandId, String appId, String token, LPAuthenticationParams authParams,
                                        ICallback<Void, Exception> callback) {
        oe.a_2.o(brandId, appId, token, PushType.FCM, authParams, new ResultCallback<Void, Exception>() {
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

    public static void setUserProfile(ConsumerProfile profile) {
        oe.a_2.q(profile);
    }

    public static boolean showConversation(Activity activity, LPAuthenticationParams authParams,
                                           ConversationViewParams viewParams) {
        return oe.a_2.s(activity, authParams, viewParams);
    }

    /** Takes the conversation that showConversation put over the activity away again. */
    public static void hideConversation(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return;
        FragmentActivity host = (FragmentActivity) activity;
        for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.evdedex.infra.messaging_ui.fragment.a0_2) {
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
        oe.a_2.l(context, brandId, appId, true, PushUnregisterType.ALL, new pe.a_2() {
            @Override
            public void a() {
                callback.onLogoutSucceed();
            }

            @Override
            public void b() {
                callback.onLogoutFailed();
            }
        });
    }
}
