package lifecycle;

import errors.LogoutErrorHandler;
import session.SessionEndListener;
import unregistration.UnregisterListener;

/**
 * The caller's side of a logout: the infra first re-inits (onInitSucceeded), asks for push to be
 * unregistered and the session ended, then reports the logout.
 */
public abstract class LogoutListener implements InitCallback {
    @Override
    public abstract LogoutErrorHandler getErrorHandler();

    public abstract void onLogoutSucceeded();

    public abstract void onUnregisterPush(UnregisterListener listener);

    public abstract void onSessionEnd(SessionEndListener listener);
}
