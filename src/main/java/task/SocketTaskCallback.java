/*
 * Result interface for socket tasks: a success signal, or an error typed by SocketTaskType with
 * its cause.
 */
package task;

import com.evdedex.messaging.SocketTaskType;

public interface SocketTaskCallback
{
    void onSuccess();

    void onError(SocketTaskType errorType, Throwable throwable);
}
