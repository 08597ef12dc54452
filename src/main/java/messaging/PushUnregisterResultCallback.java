/*
 * Receives the outcome of the controller's push unregister and forwards it to the wrapped listener
 * only when shouldUnregister is false, since otherwise PushUnregisterCallback has already reported
 * success.
 */
package messaging;

import com.evdedex.infra.ResultCallback;

class PushUnregisterResultCallback implements ResultCallback<Void, Exception>
{
    final PushUnregisterCallback parent;

    PushUnregisterResultCallback(PushUnregisterCallback parent)
    {
        this.parent = parent;
    }

    @Override
    public void onError(Exception throwable)
    {
        if(!parent.owner.shouldUnregister)
        {
            parent.callback.onFailure(throwable);
        }
    }

    @Override
    public void onSuccess(Void aVoid)
    {
        if(!parent.owner.shouldUnregister)
        {
            parent.callback.onSuccess();
        }
    }
}
