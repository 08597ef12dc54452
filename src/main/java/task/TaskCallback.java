package task;

import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;

import error.ErrorResult;

/**
 * Receives the outcome of a CallbackTask. onFlag gets the value passed to notifyFlag.
 */
public interface TaskCallback
{
    void onSuccess();

    void onErrorResult(TaskType errorType, LpError error, ErrorResult errorResult, Exception exception);

    void onError(TaskType errorType, LpError error, Exception exception);

    /**
     * An error that comes as a message and a code, as the IdP gives it; both go on in the exception.
     */
    default void onError(TaskType errorType, LpError error, String message, int code) {
        onError(errorType, error, new Exception(message + " (code " + code + ")"));
    }

    void onFlag(boolean flag);
}
