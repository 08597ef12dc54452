/*
 * Runs a request only when cached CSDS domain data is present and fresh, and fetches that data
 * first when it is missing or older than one day. On the fetch path, a non-null domain map is
 * stored in the params cache and then the request executes. A null map or a fetch error is
 * reported to the caller's callback as CSDS_ERROR, posted through the app handler. On the cached
 * path the request runs at once, and this class never touches the caller's callback.
 */
package monitoring2

import android.content.Context
import app.monitoring.MonitoringCallback
import com.evdedex.infra.errors.ErrorCode
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.AppContextHolder
import commands.Request
import csds.BaseUriFetcher
import domain.DomainBuilder
import logging.SchedulerLogger
import model.CsdsResult
import monitoring.MonitoringParamsCache

class MonitoringRequestManager(private val sdkKey: String?,
                               val paramsCache: MonitoringParamsCache) {

    fun executeRequest(context: Context, request: Request, callback: MonitoringCallback<out CsdsResult, Exception>) {
        val currentTimeMillis = System.currentTimeMillis()
        var timestamp = paramsCache.lastCsdsUpdateTimestamp

        // 1 Day expired
        timestamp += 86400000
        SchedulerLogger.debug(TAG, "Current time: " + currentTimeMillis + ", last CSDS update time: " + paramsCache.lastCsdsUpdateTimestamp + ", expire time: " + timestamp)
        // For example, with a last update at 1,000 ms the data expires at 86,401,000 ms. A current
        // time of 86,401,001 triggers the fetch, as does a missing SMT domain at any time, while
        // exactly 86,401,000 still counts as fresh.
        if (!paramsCache.hasSmtDomain() || currentTimeMillis > timestamp) {
            SchedulerLogger.debug(TAG, "CSDS data does not exist or expired. Call CSDS")
            val callback2 = object : MonitoringCallback<HashMap<String, String>, Exception> {
                override fun onSuccess(result: HashMap<String, String>?) {
                    result?.let {
                        SchedulerLogger.info(TAG, result.toString())
                        paramsCache.updateCsdsDomains(result)
                        SchedulerLogger.debug(TAG, "Calling the next request...")
                        request.execute()
                    } ?: run {
                        SchedulerLogger.error(TAG, ErrorCode.ERR_0000000D, "csdsDependantRequest: Received empty CSDS domain map")
                        AppContextHolder.getHandler().post {
                            callback.onError(MonitoringErrorType.CSDS_ERROR, null)
                        }
                    }
                }

                override fun onError(errorType: MonitoringErrorType, e: Exception?) {
                    e?.let {
                        SchedulerLogger.logError(TAG, ErrorCode.ERR_0000000E, "onError: $errorType", e)
                    }
                    AppContextHolder.getHandler().post {
                        callback.onError(MonitoringErrorType.CSDS_ERROR, e)
                    }
                }
            }
            // The fetch result comes back through callback2, which runs the request only after the
            // cache has been updated.
            BaseUriFetcher(DomainBuilder.getCsdsDomain(context, sdkKey), sdkKey, callback2).execute()
        } else {
            SchedulerLogger.debug(TAG, "CSDS data exist in cache. Proceed to request")
            request.execute()
        }
    }

    companion object {
        private const val TAG = "MonitoringRequestManager"
    }
}
