/*
 * Base for brand tasks that report through a SocketTaskCallback, which must be set before execute.
 */
package task;

public abstract class SocketCallbackTask extends BrandTask {
    protected SocketTaskCallback callback;

    public void setCallback(SocketTaskCallback callback)
    {
        this.callback = callback;
    }
}
