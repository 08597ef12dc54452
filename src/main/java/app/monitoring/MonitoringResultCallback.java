package app.monitoring;

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

import engagement.EngagementResponse;

/**
 * Monitoring callback fixed to an EngagementResponse result and Exception errors.
 */
public interface MonitoringResultCallback extends MonitoringCallback<EngagementResponse, Exception> {
	void onError(MonitoringErrorType errorType, Exception e);
	void onSuccess(EngagementResponse response);
}
