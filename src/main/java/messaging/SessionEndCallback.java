/*
 * Hands the session-end step of a logout to the controller's onSessionReady, which ends the
 * sessions, releases the stores and passes the end signal to the wrapped listener.
 */
package messaging;

import session.SessionEndListener;

class SessionEndCallback implements SessionEndListener
{
    final LogoutCallback owner;
    final SessionEndListener callback;

    SessionEndCallback(LogoutCallback owner, SessionEndListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSessionEnded()
    {
        owner.controller.onSessionReady(callback);
    }
}
