/*
 * Asks a tag service whether auto messages are on for the brand and stores the answer in the brand
 * settings. When a result asks for retries, the same LpTagRequest runs again through a
 * RetryScheduler, up to that result's max-retries count; retryCount is reset on each execute.
 * Running out of retries still reports success without changing the setting. A certificate error
 * or any other request error fails the task.
 */
package task;

import com.evdedex.infra.Infra;
import com.evdedex.infra.ResultListener;
import com.evdedex.infra.utils.RetryScheduler;
import com.evdedex.messaging.LpError;
import com.evdedex.messaging.TaskType;
import com.evdedex.messaging.controller.AccountsController;

import data.ProfileStatistics;
import logging.SchedulerLogger;
import model.LpTagResult;
import requests.LpTagRequest;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public class LptagTask extends CallbackTask {

    private final AccountsController controller;
    /**
     * Kept as a field so the listener's retry can run the same request again.
     */
    private LpTagRequest csdsRequest = null;
    private RetryScheduler retryScheduler;
    /**
     * Counts the retries already scheduled in the current execute run; it is compared with each
     * result's getMaxRetries.
     */
    private int retryCount;

    public LptagTask(AccountsController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {

        SchedulerLogger.INSTANCE.debug("LptagTask", "Running LPTag task...");

        ProfileStatistics.onLptagStarted();

        retryScheduler = new RetryScheduler("Lptag");
        retryCount = 0;

        final List<String> domains = controller.getDomains(brandId);
        final String lptagUrl = Infra.instance.getLptagEnvironment().getUrl();

        csdsRequest = new LpTagRequest(
                lptagUrl,
                brandId,
                domains,
                new ResultListener<LpTagResult, Exception>() {

                    private void retry() {
                        csdsRequest.execute();
                    }

                    @Override
                    public void onSuccess(LpTagResult result) {
                        if (result != null) {
                            // A positive max-retries value is treated as a request to retry, not
                            // as a final answer.
                            if (result.getMaxRetries() > 0) {
                                // Example: with max retries 3, the first three results each
                                // schedule a retry after getRetryTimeout and raise retryCount to
                                // 1, 2 and 3. On the fourth, 3 < 3 is false, so the task succeeds.
                                if (retryCount < result.getMaxRetries()) {
                                    SchedulerLogger.INSTANCE.debug("LptagTask", "onSuccess: Need retry. MaxRetries = " + result.getMaxRetries() + ", current retry = " + retryCount + ", RetryTimeout = " + result.getRetryTimeout());
                                    retryCount++;
                                    retryScheduler.schedule(() -> retry(), result.getRetryTimeout());
                                } else {
                                    SchedulerLogger.INSTANCE.debug("LptagTask", "Done all retries but still didn't get reply. AutoMessages is off. Return success");
                                    callback.onSuccess();
                                }
                            } else {
                                controller.getSettings(brandId).setAutoMessages(result.getAutoMessages());
                                SchedulerLogger.INSTANCE.debug("LptagTask", "onSuccess: Got AutoMessages feature: " + result.getAutoMessages());
                                ProfileStatistics.onLptagCompleted();
                                callback.onSuccess();
                            }

                        } else {
                            // A null result also counts as success and leaves the auto messages
                            // setting unchanged.
                            SchedulerLogger.INSTANCE.debug("LptagTask", "onSuccess: No AutoMessages feature received from LPTag");
                            ProfileStatistics.onLptagCompleted();
                            callback.onSuccess();
                        }

                    }

                    @Override
                    public void onError(Exception e) {
                        // The completion statistic is recorded before either error callback.
                        ProfileStatistics.onLptagCompleted();
                        if (e instanceof SSLPeerUnverifiedException) {
                            callback.onError(TaskType.INVALID_CERTIFICATE, LpError.INVALID_CERTIFICATE, e);
                            return;
                        }

                        callback.onError(TaskType.CSDS, LpError.CSDS, e);
                    }
                }
        );

        csdsRequest.execute();
    }

    @Override
    public String getTaskName() {
        return "LptagTask";
    }
}
