package com.evdedex.infra.messaging_ui.fragment;

import android.support.v4.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.LPAuthenticationParams;

import java.util.ArrayList;

/**
 * The conversation screen of a brand, as the older messaging UI hands it to the host app: the
 * brand, its authentication, the turned-on features and the view params it opens with.
 */
public class ConversationFragment extends Fragment {
    String brandId;
    LPAuthenticationParams authParams;
    ArrayList<String> features;
    ConversationViewParams viewParams;
    boolean fromActivity;

    public static ConversationFragment newInstance(String brandId, LPAuthenticationParams authParams, ArrayList<String> features,
                                                   ConversationViewParams viewParams, boolean fromActivity) {
        ConversationFragment fragment = new ConversationFragment();
        fragment.brandId = brandId;
        fragment.authParams = authParams;
        fragment.features = features;
        fragment.viewParams = viewParams;
        fragment.fromActivity = fromActivity;
        return fragment;
    }
}
