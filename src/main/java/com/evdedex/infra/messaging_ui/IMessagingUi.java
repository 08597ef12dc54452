/*
 * This is the contract through which host code drives the messaging UI, from setup with brand data
 * and feature configuration through logout and shutdown, each with its own callback. A
 * conversation is offered in two ways: as a Fragment the app embeds itself, or shown over a given
 * activity. Both take the brand, its auth params and the view params.
 */
package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

/**
 * The messaging UI's public calls: init, shutdown, logout and the conversation screen.
 */
public interface IMessagingUi {
    void init(Context context, MessagingUiInitData initData, MessagingUiConfiguration config);

    void setConfiguration(MessagingUiConfiguration configuration);

    void shutDown(ShutDownCompletionListener shutDownCompletionListener);

    void logout(Context context, MessagingUiInitData data, LogoutEvdeDexCallBack logoutEvdeDexCallBack);

    boolean isInitialized();

    Fragment getConversationFragment(String brandId, LPAuthenticationParams authParams, ConversationViewParams conversationViewParams);

    boolean showConversation(Activity activity, String brandId, LPAuthenticationParams authParams, ConversationViewParams conversationViewParams);

    void hideConversation(Activity activity);

    void onAgentAvatarTapped(String agentId);
}
