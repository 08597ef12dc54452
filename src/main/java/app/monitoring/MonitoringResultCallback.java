package app.monitoring;

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

import model.CsdsResponse;

/**
 * Monitoring callback fixed to a CsdsResponse result and Exception errors.
 */
public interface MonitoringResultCallback extends MonitoringCallback<CsdsResponse, Exception> {
	void onError(MonitoringErrorType errorType, Exception e);
	void onSuccess(CsdsResponse response);
}
