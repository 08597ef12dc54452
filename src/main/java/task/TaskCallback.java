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

    void onFlag(boolean flag);
}
