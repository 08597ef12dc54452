/*
 * Wraps the caller's LogoutListener handed to Infra.instance.logout so the messaging controller
 * takes part in each logout stage. It rebuilds the controller when init succeeds and clears the
 * controller's state after logout succeeds. It also wraps the push-unregister and session-end
 * listeners in PushUnregisterCallback and SessionEndCallback, which read this object's fields.
 */
package messaging;

import android.content.Context;

import com.evdedex.infra.PushUnregisterType;

import errors.LogoutErrorHandler;
import lifecycle.LogoutListener;
import session.SessionEndListener;
import unregistration.UnregisterListener;

class LogoutCallback extends LogoutListener
{
    final MessagingController controller;
    final Context context;
    final SecondInterstitialBinding binding;
    final LogoutListener callback;
    /**
     * Set from logout's isUnauthorized flag. It decides whether push-unregister success is
     * reported before or after the controller's own unregister.
     */
    final boolean shouldUnregister;
    final PushUnregisterType type;

    LogoutCallback(MessagingController controller, Context context, SecondInterstitialBinding binding, LogoutListener callback, boolean shouldUnregister, PushUnregisterType type)
    {
        this.controller = controller;
        this.context = context;
        this.binding = binding;
        this.callback = callback;
        this.shouldUnregister = shouldUnregister;
        this.type = type;
    }

    @Override
    public LogoutErrorHandler getErrorHandler()
    {
        return callback.getErrorHandler();
    }

    @Override
    public void onInitSucceeded()
    {
        // The controller is rebuilt before the caller learns that init succeeded.
        controller.initialize(context, binding);
        callback.onInitSucceeded();
    }

    @Override
    public void onLogoutSucceeded()
    {
        callback.onLogoutSucceeded();

        // The caller hears of success before cleanUpAll runs, so its handler still sees the
        // controller's data.
        controller.cleanUpAll();
    }

    @Override
    public void onUnregisterPush(UnregisterListener listener)
    {
        callback.onUnregisterPush(new PushUnregisterCallback(this, listener));
    }

    @Override
    public void onSessionEnd(SessionEndListener listener)
    {
        callback.onSessionEnd(new SessionEndCallback(this, listener));
    }
}
