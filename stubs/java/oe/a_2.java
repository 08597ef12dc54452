// Stand-in (stubs/): the chat SDK's static entry point under its short name. The messaging service can't be
// had here, so this runs locally: it keeps the SDK's init properties, push registration and user profile in
// memory, starts the in-tree monitoring module on init, answers through the given callbacks, and shows a
// conversation as a plain screen with the welcome message. README names it.
package oe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.profile2.ConsumerProfile;

import com.evdedex.infra.PushType;
import com.evdedex.infra.PushUnregisterType;
import com.evdedex.infra.c_2;
import com.evdedex.infra.f_2;
import com.evdedex.infra.h_2;
import com.evdedex.sdk.MonitoringInternalInitParams;

import monitoring.AppContextHolder;

public final class a_2 {
    private static h_2 properties;
    private static String pushToken;
    private static ConsumerProfile profile;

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
        initProperties.getCallback().b();
    }

    /** Registers the device's push token for the brand; fails before init or without a token. */
    public static synchronized void o(String brandId, String appId, String token, PushType pushType, eb.a_2 authParams,
                                      f_2<Void, Exception> callback) {
        if (properties == null || !properties.a().equals(brandId)) {
            callback.onError(new IllegalStateException("SDK not initialised for brand " + brandId));
        } else if (isEmpty(token)) {
            callback.onError(new IllegalArgumentException("no push token"));
        } else {
            pushToken = token;
            callback.onSuccess(null);
        }
    }

    /** The conversation screen, or null before init. */
    public static synchronized Fragment c(eb.a_2 authParams, c_2 viewParams) {
        if (properties == null) return null;
        String text = viewParams.getWelcomeMessage() == null ? null : viewParams.getWelcomeMessage().getText();
        return ConversationFragment.newInstance(text);
    }

    /** Logs out of the brand: forgets the init, push registration and profile. */
    public static synchronized void l(Context context, String brandId, String appId, boolean clearData,
                                      PushUnregisterType pushUnregisterType, pe.a_2 callback) {
        properties = null;
        pushToken = null;
        if (clearData) profile = null;
        callback.a();
    }

    /** Sets the consumer's profile that conversations are opened with. */
    public static synchronized void q(ConsumerProfile consumerProfile) {
        profile = consumerProfile;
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

    /** The conversation screen: the welcome message, if there is one. */
    public static class ConversationFragment extends Fragment {
        private static final String ARG_WELCOME = "welcome";

        static ConversationFragment newInstance(String welcomeText) {
            ConversationFragment fragment = new ConversationFragment();
            Bundle args = new Bundle();
            args.putString(ARG_WELCOME, welcomeText);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setText(requireArguments().getString(ARG_WELCOME));
            return view;
        }
    }
}
