/*
 * Handles the push-unregister step of a logout. On success it always runs the controller's own
 * push unregister and reports success to the wrapped listener either at once, when
 * shouldUnregister is set, or later through PushUnregisterResultCallback. Failures pass straight
 * through.
 */
package messaging;

import unregistration.UnregisterListener;

class PushUnregisterCallback implements UnregisterListener
{
    final LogoutCallback owner;
    final UnregisterListener callback;

    PushUnregisterCallback(LogoutCallback owner, UnregisterListener callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess()
    {
        if(owner.shouldUnregister)
        {
            callback.onSuccess();
        }

        owner.controller.unregisterPush(owner.binding.getBrandId(), owner.binding.getAppId(), owner.type, new PushUnregisterResultCallback(this), true);
    }

    @Override
    public void onFailure(Exception e)
    {
        callback.onFailure(e);
    }

}
