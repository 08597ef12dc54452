/*
 * Public entry point for the messaging screens. It hands init, shutdown and logout to
 * MessagingFactory as callback objects that the factory's state machine invokes. The UI
 * configuration and brand id are stored only when the factory calls back into init(), and are read
 * later when a conversation is opened as a fragment or as ConversationActivity. Shutdown is
 * refused while the brand is in the foreground. Agent avatar taps trigger a background user lookup
 * whose result is forwarded to the controller's events proxy.
 */
package com.evdedex.infra.messaging_ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.evdedex.infra.Clearable;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ForegroundService;
import com.evdedex.infra.LPAuthenticationParams;
import com.evdedex.infra.callbacks.InitEvdeDexCallBack;
import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack;
import com.evdedex.infra.database.DataBaseCommand;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.fragment.ConversationFragment;
import com.evdedex.infra.messaging_ui.notification.NotificationController;
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;
import com.evdedex.infra.statemachine.InitProcess;
import com.evdedex.infra.statemachine.LogoutProcess;
import com.evdedex.infra.statemachine.ShutDownProcess;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.AgentData;
import com.evdedex.messaging.model.MessagingUserProfile;

public class MessagingUi implements IMessagingUi, Clearable {

    protected static final String TAG = MessagingUi.class.getSimpleName();
    /**
     * Stays null until the factory calls InitProcess.init() or setConfiguration() is called; the
     * conversation methods check for null before reading features.
     */
    protected MessagingUiConfiguration mMessagingUiConfiguration;
    String mInitBrandId;

    /**
     * Init SDK with your credentials and settings.
     *
     * @param initData - {@link MessagingUiInitData}
     * @param config   - {@link MessagingUiConfiguration}
     */
    @Override
    public void init(final Context context, final MessagingUiInitData initData, final MessagingUiConfiguration config) {

        // The first three versions are fixed text; only the last is read from this module's
        // BuildConfig.
        LPMobileLog.d(TAG, "init: Infra module version = 3.5.1.1303");
        LPMobileLog.d(TAG, "init: UI module version = 3.5.1.601");
        LPMobileLog.d(TAG, "init: Messaging module version = 3.5.1.666");
        LPMobileLog.d(TAG, "init: MessagingUi module version = " + BuildConfig.VERSION_NAME);

        MessagingFactory.getInstance().init(context, initData, new InitProcess() {
            @Override
            public InitEvdeDexCallBack getInitCallback() {
                return initData.getInitCallBack();
            }

            @Override
            public void init() {
                LPMobileLog.d(TAG, "Initializing...");
                // Assigned inside the callback, so these values appear only when and if
                // MessagingFactory runs the init step.
                mMessagingUiConfiguration = config;
                mInitBrandId = initData.getBrandId();
            }
        });
    }

    @Override
    public void setConfiguration(MessagingUiConfiguration configuration) {
        mMessagingUiConfiguration = configuration;
    }

    public String getInitBrandId() {
        return mInitBrandId;
    }

    public void restart() {
    }

    @Override
    public void shutDown(final ShutDownCompletionListener shutDownCompletionListener) {

        // The caller's listener gets shutDownFailed and the factory is never asked to shut down.
        if (ForegroundService.getInstance().isBrandForeground()) {
            LPMobileLog.e(TAG, "shutDown: messaging is in the foreground. Cannot shutdown");
            if (shutDownCompletionListener != null) {
                shutDownCompletionListener.shutDownFailed();
            }

            return;
        }

        MessagingFactory.getInstance().shutDown(new ShutDownProcess() {
            @Override
            public void shutDown(ShutDownCompletionListener listener) {
                LPMobileLog.d(TAG, "Shutting down...");
                messagingUiShutdown();
                // The factory's own listener is signalled before the caller's, and the caller's
                // only when it is not null.
                listener.shutDownCompleted();
                if (shutDownCompletionListener != null) {
                    shutDownCompletionListener.shutDownCompleted();
                }
            }
        });
    }

    @Override
    public void clear() {
        NotificationController.instance.clear();
    }

    @Override
    public void logout(Context context, MessagingUiInitData data, final LogoutEvdeDexCallBack logoutEvdeDexCallBack) {
        // Each LogoutProcess step answers the factory at once: preLogout and shutDownForLogout
        // report completion right away, and logout() clears the notifications through clear().
        MessagingFactory.getInstance().logout(context, data, new LogoutProcess() {
            @Override
            public void initForLogout() {
                LPMobileLog.d(TAG, "initForLogout...");
            }

            @Override
            public void preLogout(PreLogoutCompletionListener preLogoutCompletionListener) {
                preLogoutCompletionListener.preLogoutCompleted();
            }

            @Override
            public void shutDownForLogout(ShutDownCompletionListener shutDownCompletionListener) {
                messagingUiShutdown();
                shutDownCompletionListener.shutDownCompleted();
            }

            @Override
            public void logout() {
                clear();

            }

            @Override
            public LogoutEvdeDexCallBack getLogoutCallback() {
                return logoutEvdeDexCallBack;
            }
        });
    }

    @Override
    public boolean isInitialized() {
        return MessagingFactory.getInstance().isInitialized();
    }

    private void messagingUiShutdown() {
    }

    @Override
    public Fragment getConversationFragment(
            String brandId,
            LPAuthenticationParams authParams,
            ConversationViewParams conversationViewParams) {
        MessagingFactory.getInstance().getController().setConversationViewParams(conversationViewParams);
        // Before init or configuration, a null feature set is passed to the fragment.
        return ConversationFragment.newInstance(brandId, authParams, mMessagingUiConfiguration == null ? null : mMessagingUiConfiguration.getAllFeatures(), conversationViewParams, false);
    }

    @Override
    public boolean showConversation(
            final Activity activity,
            final String brandId,
            final LPAuthenticationParams authParams,
            final ConversationViewParams conversationViewParams) {
        Intent intent = new Intent(activity, ConversationActivity.class);
        intent.putExtra("brand_id", brandId);
        intent.putExtra("auth_key", authParams);
        intent.putExtra("view_params", conversationViewParams);
        // Features are attached only when the set is non-empty, for example a set of size 0 sends
        // neither extra, so the activity falls back to not using a configuration.
        boolean hasConfiguration = mMessagingUiConfiguration != null
                && mMessagingUiConfiguration.getAllFeatures() != null
                && mMessagingUiConfiguration.getAllFeatures().size() > 0;
        if (hasConfiguration) {
            intent.putExtra("features_configuration", mMessagingUiConfiguration.getAllFeatures());
            intent.putExtra("should_use_configuration", true);
        }

        // The pending intent is created only for the first conversation shown; later calls keep
        // the stored one even if brand or auth parameters differ.
        if (MessagingFactory.getInstance().getController().getImageServicePendingIntent() == null) {
            // Pending intent handed to the image service, pointing back at the conversation screen
            final Intent imageServiceIntent = new Intent(activity, ConversationActivity.class);
            imageServiceIntent.putExtra("brand_id", brandId);
            imageServiceIntent.putExtra("auth_key", authParams);
            imageServiceIntent.putExtra("view_params", conversationViewParams);
            imageServiceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Uses request code 0 and no flags, built from a copy of the conversation extras with
            // FLAG_ACTIVITY_NEW_TASK so it can start the activity from outside an activity task.
            final PendingIntent imageServicePendingIntent = android.app.PendingIntent.getActivity(activity, 0, imageServiceIntent, 0);
            MessagingFactory.getInstance().getController().setImageServicePendingIntent(imageServicePendingIntent);
        }
        activity.startActivity(intent);
        return true;
    }

    @Override
    public void hideConversation(Activity activity) {
        Intent intent = new Intent(activity, ConversationActivity.class);
        // Instead of finishing the activity directly, this relaunches ConversationActivity
        // carrying only this action extra, leaving the activity to act on it.
        intent.putExtra("conversation action", 17771);
        activity.startActivity(intent);
    }

    @Override
    public void onAgentAvatarTapped(String agentId) {
        // An empty or null id returns at once, with no lookup and no event.
        if (TextUtils.isEmpty(agentId)) return;
        // The query runs on a background thread and onResult is invoked there too, so the events
        // proxy is called off the main thread.
        MessagingFactory.getInstance().getController().amsUsers.getUserById(agentId).setPostQueryOnBackground(new DataBaseCommand.QueryCallback<MessagingUserProfile>() {
            @Override
            public void onResult(MessagingUserProfile messagingUserProfile) {
                AgentData agentData = new AgentData();
                // When no stored profile matches, an AgentData with unset fields is still sent, so
                // the tap is always reported.
                if (messagingUserProfile != null) {

                    agentData.mFirstName = messagingUserProfile.getFirstName();
                    agentData.mLastName = messagingUserProfile.getLastName();
                    agentData.mAvatarURL = messagingUserProfile.getAvatarUrl();
                    // The profile's description is the value placed in the employee id field.
                    agentData.mEmployeeId = messagingUserProfile.getDescription();
                    agentData.mNickName = messagingUserProfile.getNickname();
                }

                MessagingFactory.getInstance().getController().mEventsProxy.onAgentAvatarTapped(agentData);
            }
        }).execute();
    }
}
