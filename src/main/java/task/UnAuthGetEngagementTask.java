/*
 * Obtains a connector id for brands that use unauthenticated login. execute succeeds at once for
 * any other auth type. For UN_AUTH it requires the monitoring context to be initialized;
 * ensureConnectorId then either copies a cached connector id onto the account or reports whether
 * one is still needed. Only when one is needed does execute request an engagement and store the
 * first returned connector id on the account. Missing monitoring, an engagement error and a
 * response with nulls in it all report an IDP error.
 */
package task;

import android.text.TextUtils;

import com.evdedex.infra.Infra;
import com.evdedex.infra.auth.LPAuthenticationType;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType;

import java.util.Collections;

import engagement.EngagementResponse;
import app.monitoring.MonitoringResultCallback;
import auth.AuthParams;
import logging.SchedulerLogger;
import monitoring.AppContextHolder;
import monitoring.engagement.EngagementIdentity;
import monitoring.params.MonitoringParams;

public class UnAuthGetEngagementTask extends CallbackTask {
    private com.evdedex.messaging.controller.AccountsController controller;

    public UnAuthGetEngagementTask(com.evdedex.messaging.controller.AccountsController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        AuthParams authParams = this.controller.findAuthParams(this.brandId);
        // The auth params are read without a null check, so the brand must already have them
        // before this runs.
        SchedulerLogger.instance.debug("UnAuthGetEngagementTask", "Running GetEngagement task, relevant only if auth type is UnAuth. current type: " + authParams.getAuthType());
        if (authParams.getAuthType() != LPAuthenticationType.UN_AUTH) {
            this.callback.onSuccess();
        } else if (AppContextHolder.instance.isInitialized()) {
            // ensureConnectorId returns false when the account already has a connector id or has
            // just received one from the monitoring cache; only true leads to an engagement
            // request.
            if (!ensureConnectorId()) {
                SchedulerLogger.instance.debug("UnAuthGetEngagementTask", "Type is UnAuth and we already have connector id");
                this.callback.onSuccess();
                return;
            }

            AppContextHolder.instance.getEngagement(
                    Infra.instance.getApplicationContext(),
                    Collections.singletonList(new EngagementIdentity()),
                    null,
                    new MonitoringResultCallback() {
                        @Override
                        public void onSuccess(EngagementResponse result) {
                            try {
                                // A null anywhere along this chain, including the account lookup,
                                // throws NullPointerException, which the catch below turns into an
                                // IDP error.
                                String connectorId = result.getEngagementDetailsList().get(0).getConnectorId();
                                UnAuthGetEngagementTask.this.controller.findAccount(UnAuthGetEngagementTask.this.brandId).setConnectorId(connectorId);
                                UnAuthGetEngagementTask.this.callback.onSuccess();
                            } catch (NullPointerException e) {
                                UnAuthGetEngagementTask.this.callback.onError(TaskType.IDP, LpError.IDP, e);
                            }
                        }

                        @Override
                        public void onError(MonitoringErrorType errorType, Exception e) {
                            UnAuthGetEngagementTask.this.callback.onError(TaskType.IDP, LpError.IDP, e);
                        }
                    }
            );
        } else {
            // Reported as an error rather than skipped, so the UN_AUTH flow cannot go on without
            // monitoring.
            Exception error = new Exception(this.brandId + ": UnAuth flow, monitoring isn't initialized. Are you missing 'app install id' in EvdeDex.init? ");
            SchedulerLogger.instance.logError("UnAuthGetEngagementTask", ErrorCode.ERR_000000D8, "MonitoringFactory is not initialized.", error);
            this.callback.onError(TaskType.IDP, LpError.IDP, error);
        }
    }

    /**
     * A connector id in the monitoring params cache takes priority: it is copied to the account
     * and the method returns false. Without one, the method returns true only when the account's
     * own connector id is null or empty; for example, no cached id and an account id of "" give
     * true, so execute fetches an engagement.
     */
    private boolean ensureConnectorId() {
        MonitoringParams monitoring = AppContextHolder.instance.getParamsCache().getMonitoringParams();
        String connectorId = null;
        if (monitoring != null) {
            connectorId = monitoring.getConnectorId();
        }

        if (connectorId == null) {
            return TextUtils.isEmpty(this.controller.findAccount(this.brandId).getConnectorId());
        } else {
            this.controller.findAccount(this.brandId).setConnectorId(connectorId);
            return false;
        }
    }

    @Override
    public String getTaskName() {
        return "UnAuthGetEngagementTask";
    }
}
