/*
 * Runs one CSDS fetch as a scheduled callback task. The constructor picks a CDN host from the
 * brand id, and execute sends a CsdsRequest with that brand's certificate pinning keys. The result
 * goes to the inherited callback. Success is reported only when the fetched values match what the
 * accounts controller already held. A changed value, a certificate failure or any other error is
 * reported as an error with a task type and an error code.
 */
package task

import android.content.Context
import com.evdedex.infra.ICallback
import com.evdedex.messaging.LpError
import com.evdedex.messaging.TaskType
import com.evdedex.messaging.controller.AccountsController
import javax.net.ssl.SSLPeerUnverifiedException
import app.profile.PerformanceTimer
import logging.SchedulerLogger
import network.CsdsRequest
import com.fd.accessplusecs.aqua.R

class CsdsTask(context: Context, private val accountsController: AccountsController, brandId: String) : CallbackTask() {
    private var csdsDomain = getCsdsCdnUrl(context, brandId)

    override fun execute() {
        SchedulerLogger.debug(TAG, "Running CSDS task...")

        PerformanceTimer.start()
        CsdsRequest(
            csdsDomain,
            brandId,
            accountsController.getCertificatePinningKeys(brandId),
            object : ICallback<HashMap<String, String>, Exception> {
                override fun onSuccess(csdsResult: HashMap<String, String>) {
                    val csdsValuesChanged = accountsController.setCsdsValues(brandId, csdsResult)
                    if (csdsValuesChanged) {
                        SchedulerLogger
                            .debug(TAG, "onSuccess: One of the CSDS values had changed. Return error")
                        PerformanceTimer.stop()
                        callback.onError(
                            TaskType.CSDS,
                            LpError.CSDS,
                            java.lang.Exception("New CSDS values were set.")
                        )
                    } else {
                        PerformanceTimer.stop()
                        callback.onSuccess()
                    }
                }

                override fun onError(e: Exception?) {
                    // An SSLPeerUnverifiedException is reported with the invalid-certificate type
                    // and code. Every other exception, including a null one, uses the CSDS type
                    // and code.
                    if(e is SSLPeerUnverifiedException) {
                        callback.onError(
                            TaskType.INVALID_CERTIFICATE,
                            LpError.INVALID_CERTIFICATE,
                            e
                        )
                    }
                    else{
                        callback.onError(TaskType.CSDS, LpError.CSDS, e)
                    }
                }
            }).execute()
    }

    override fun getTaskName(): String = TAG

    private fun getCsdsCdnUrl(context: Context, brandId: String) : String {
        // Brand ids that contain "qa" or "le" anywhere select the QA host string. For example,
        // "brandqa2" selects it, while "brand42" gets the default host.
        return if (brandId.contains("qa") || brandId.contains("le")) {
            context.resources.getString(R.string.csds_cdn_host_qa)
        } else {
            context.resources.getString(R.string.csds_cdn_host)
        }
    }

    companion object {
        private const val TAG = "CsdsTask"
    }
}
