package com.evdedex.infra.statemachine;

import com.evdedex.infra.callbacks.LogoutEvdeDexCallBack;
import com.evdedex.infra.sdkstatemachine.logout.PreLogoutCompletionListener;
import com.evdedex.infra.sdkstatemachine.shutdown.ShutDownCompletionListener;

/**
 * A module's part of the SDK logout, step by step: init for logout, pre-logout, shutdown, logout;
 * the app's callback hears the outcome.
 */
public abstract class LogoutProcess {
    public abstract void initForLogout();

    public abstract void preLogout(PreLogoutCompletionListener listener);

    public abstract void shutDownForLogout(ShutDownCompletionListener listener);

    public abstract void logout();

    public abstract LogoutEvdeDexCallBack getLogoutCallback();
}
