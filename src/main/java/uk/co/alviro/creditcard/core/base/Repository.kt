/*
 * Base for repositories that run API requests on the io dispatcher and turn their responses into
 * domain values. runAsync is the one path every request takes: it checks the cache, makes the
 * call, then either handles the failure and throws, or tracks the success and applies the caller's
 * mapper. execute, safeApiCall and executeApiCall pass straight through with no cache, and
 * executeWithHandler runs a hook first. The error mapper, analytics, logger and reporter are
 * injected once and shared by every request.
 */
package uk.co.alviro.creditcard.core.base

import reporting.ErrorReporting
import app.account.ResponseErrorMapper
import app.eventlog.EventLogger
import kotlinx.coroutines.withContext
import app.resources2.Dispatchers
import analytics.Analytics
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.stripApiPrefix
import uk.co.alviro.creditcard.core.InternalServerError

abstract class Repository(
    private val exceptionManager: ResponseErrorMapper,
    private val analytics: Analytics,
    private val eventLogger: EventLogger,
    private val errorReporting: ErrorReporting,
    private val dispatchers: Dispatchers
) {
    /**
     * Compares the literal "release" with itself, so this always returns false and the debug log
     * lines below are not reached.
     */
    private fun isDebugBuild(): Boolean = !"release".equals("release", true)

    /**
     * A non-null cache result skips the request and logging entirely; cache, call and
     * dataToDomainModel all run on the io dispatcher.
     */
    suspend fun <T> runAsync(
        cache: () -> T? = { null },
        call: suspend () -> APIResponse,
        dataToDomainModel: (APIResponse) -> T
    ): T = withContext(dispatchers.io) {
        val cached = cache()
        if (cached != null) {
            return@withContext cached
        } else {
            val response = call()
            if (!response.isSuccessful) {
                // The exception is built first, so the same instance is tracked, checked for
                // server errors and finally thrown.
                val thrown = exceptionManager.toException(response)
                // Analytics records the failure only when the response has a URL; the error report
                // below is sent either way.
                response.requestUrl?.let {
                    analytics.trackFailure(it.stripApiPrefix(), thrown)
                    if (isDebugBuild()) {
                        eventLogger.log("Repository", "URL failure: $it - Response ${response.code}: ${response.body}\nError: ${response.error}", false)
                    }
                }
                if (thrown is InternalServerError) {
                    analytics.recordServerError(analytics.getLastRequestId())
                }
                // The reported exception is new and separate from the thrown one, so the report
                // carries only this text.
                errorReporting.report(Exception("Got ${response.code}: ${response.error} when hitting ${response.requestUrl}"))
                throw thrown
            }

            response.requestUrl?.let {
                analytics.trackSuccess(it.stripApiPrefix())
                if (isDebugBuild()) {
                    eventLogger.log("Repository", "URL success: $it - Response ${response.code}: ${response.body}", false)
                }
            }
            // Success has already been tracked at this point, so an exception from the mapper
            // reaches the caller with no failure tracking.
            return@withContext dataToDomainModel(response)
        }
    }

    // The same request under the names the repositories call it by.
    suspend fun <T> execute(apiCall: suspend () -> APIResponse, mapper: (APIResponse) -> T): T =
        runAsync(call = apiCall, dataToDomainModel = mapper)

    suspend fun <T> safeApiCall(call: suspend () -> APIResponse, mapper: (APIResponse) -> T): T =
        runAsync(call = call, dataToDomainModel = mapper)

    suspend fun <T> executeApiCall(action: suspend () -> APIResponse, mapData: (APIResponse) -> T): T =
        runAsync(call = action, dataToDomainModel = mapData)

    /** Runs before first, then the request. */
    suspend fun <T> executeWithHandler(
        before: () -> Unit,
        apiCall: suspend () -> APIResponse,
        mapper: (APIResponse) -> T
    ): T {
        // Runs on the caller's context rather than io, because it comes before runAsync switches
        // dispatchers.
        before()
        return runAsync(call = apiCall, dataToDomainModel = mapper)
    }

}
