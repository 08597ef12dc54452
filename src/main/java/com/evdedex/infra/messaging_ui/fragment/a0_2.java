package com.evdedex.infra.messaging_ui.fragment;

import androidx.fragment.app.Fragment;

import com.evdedex.infra.c_2;

import auth.AuthParams;

/**
 * The conversation screen of a brand: the brand, its authentication and the view params it opens
 * with.
 */
public class a0_2 extends Fragment {
    String brandId;
    AuthParams authParams;
    c_2 viewParams;
    boolean fromActivity;

    /** A new conversation screen; fromActivity is true when the SDK's own activity hosts it. */
    public static a0_2 d1(String brandId, AuthParams authParams, c_2 viewParams, boolean fromActivity) {
        a0_2 fragment = new a0_2();
        fragment.brandId = brandId;
        fragment.authParams = authParams;
        fragment.viewParams = viewParams;
        fragment.fromActivity = fromActivity;
        return fragment;
    }
}
