/*
 * MonitoringCallback fixed to CsdsResult results and Exception errors, redeclaring both methods
 * with those types.
 */
package app.monitoring;

import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

import model.CsdsResult;

public interface MonitoringDataCallback extends MonitoringCallback<CsdsResult, Exception> {
	void onError(MonitoringErrorType errorType, Exception e);
	void onSuccess(CsdsResult response);
}
