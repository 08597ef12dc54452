/*
 * Reads and updates the statement delivery preference over ApiService, with each method handing
 * one API call and a mapping lambda to the base Repository's runAsync. The two calls share no
 * state and need no set order.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import analytics.Analytics
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.base.Repository

class PreferenceRepositoryImpl(
    private val connectionClient: ApiService,
    val modelMapper: ResponseMapper,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    dispatchers: Dispatchers
): Repository(exceptionManager, analytics, eventLogger, errorReporting, dispatchers), StatementPreferenceRepository
{
    // Unlike the notification calls, no cache lambda is passed here, and the result type is
    // non-null.
    override suspend fun fetchDeliveryPreference(): EStatementsDeliveryPreference {
        return runAsync(
            call = { connectionClient.getStatementDeliveryPreferences() },
            dataToDomainModel = { response -> modelMapper.mapStatementsDeliveryPreference(response) }
        )
    }

    override suspend fun updateDeliveryPreference(request: UpdateStatementsDeliveryRequest): Boolean {
        // The response's data field is cast straight to Boolean, so any other value throws
        // ClassCastException inside the mapping step.
        return runAsync(
            call = { connectionClient.updateStatementDeliveryPreferences(request) },
            dataToDomainModel = { response -> response.data as Boolean}
        )
    }
}
