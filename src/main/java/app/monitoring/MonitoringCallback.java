/*
 * Callback that receives either a result of type T or an error with its category.
 */
package app.monitoring;

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

public interface MonitoringCallback<T, E extends Throwable> {
	void onError(MonitoringErrorType errorType, E throwable);
	void onSuccess(T response);
}
