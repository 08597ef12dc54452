/*
 * Implements WidgetRepository over ApiService by handing Repository's execute an apiCall lambda
 * plus a mapper that turns the response into the return value. Only the error mapper, analytics,
 * event logger, error reporting and dispatchers go to the Repository base; the API client and
 * response mapper are kept here.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.ApiErrorMapper
import analytics.Analytics
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import reporting.ErrorReporting
import app.resources2.Dispatchers
import account.WelcomeProgress
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.base.Repository

class WelcomePortalRepositoryImpl(
  private val connectionClient: ApiService,
  private val modelMapper: ResponseMapper,
  exceptionManager: ApiErrorMapper,
  analytics: Analytics,
  eventLogger: EventLogger,
  errorReporting: ErrorReporting,
  dispatchers: Dispatchers
) : Repository(
  exceptionManager,
  analytics,
  eventLogger,
  errorReporting,
  dispatchers
), WidgetRepository {

  /**
   * The unchecked cast throws if response.data is null or not a Boolean.
   */
  override suspend fun getWelcomePortalStatus(): Boolean = execute(
    apiCall = { connectionClient.getWelcomePortalStatus() },
    mapper = { response -> response.data as Boolean }
  )

  override suspend fun saveWidget(singleWidget: SingleWidget): Boolean = execute(
    apiCall = { connectionClient.updateSingleWidget(singleWidget) },
    mapper = { response -> response.data as Boolean }
  )

  /**
   * Unlike the Boolean calls, the response is turned into a WelcomeProgress by modelMapper rather
   * than cast here.
   */
  override suspend fun getWelcomeProgress(): WelcomeProgress = execute(
    apiCall = { connectionClient.getWelcomeProgress() },
    mapper = { modelMapper.mapWelcomeProgress(it) }

  )

  /**
   * The empty mapper ignores the response body, so the caller gets only Unit.
   */
  override suspend fun updatePhoneNumber(phone: String): Unit = execute(
    apiCall = { connectionClient.updatePhoneNumber(phone) },
    mapper = {  }
  )

  override suspend fun updateWelcomePortalStatus(status: Boolean): Unit = execute(
    apiCall = { connectionClient.updateWelcomePortalStatus(status) },
    mapper = {  }
  )

  override suspend fun updateEmail(email: String): Boolean = execute(
    apiCall = { connectionClient.updateEmail(email) },
    mapper = { response -> response.data as Boolean }
  )

}
