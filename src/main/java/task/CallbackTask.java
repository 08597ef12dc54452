/*
 * Adds a TaskCallback to a brand task for reporting results, along with a task name, a deferred
 * flag that defaults to false, and flag forwarding that does nothing without a callback.
 */
package task;

public abstract class CallbackTask extends BrandTask
{
    protected TaskCallback callback;

    public TaskCallback getCallback()
    {
        return callback;
    }

    public BrandTask setCallback(TaskCallback callback)
    {
        this.callback = callback;
        return this;
    }

    public abstract String getTaskName();

    public boolean isDeferred()
    {
        return false;
    }

    public void notifyFlag(boolean isFlagged)
    {
        if (callback != null)
        {
            callback.onFlag(isFlagged);
        }
    }
}
