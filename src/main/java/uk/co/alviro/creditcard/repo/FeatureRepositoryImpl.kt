/*
 * Reads the mobile feature configuration from ApiService in two ways. getBrandState runs the
 * request through the base Repository's safeApiCall and maps the response to a brand state.
 * updateServerToggles calls the API directly and wraps the returned configuration in
 * FeatureToggles.
 */
package uk.co.alviro.creditcard.repo

import account.FeatureToggles
import analytics.Analytics
import app.eventlog.EventLogger
import app.account.ApiErrorMapper
import reporting.ErrorReporting
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.MobileFeatureConfiguration
import uk.co.alviro.android.dataclasses.MobileFeaturesData
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.ui.splash.BrandState

class FeatureRepositoryImpl(
	private val connectionClient: ApiService,
	exceptionManager: ApiErrorMapper,
	newDayAnalytics: Analytics,
	eventLogger: EventLogger,
	errorReporting: ErrorReporting,
	dispatchers: Dispatchers,
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers),
	BrandRepository {

	override suspend fun getBrandState(): BrandState = safeApiCall(call = {
		connectionClient.getMobileFeatures()
	}) {
		// The response data is not inspected, so BrandOpen is the result whatever features it
		// lists.
		BrandState.BrandOpen
	}

	suspend fun updateServerToggles(): FeatureToggles {
		// Any failure while reading the remote configuration falls back to an empty configuration
		return FeatureToggles(try {
			(connectionClient.getMobileFeatures().data as MobileFeaturesData).configuration!!
		} catch (e: Exception) {
			// A failed cast to MobileFeaturesData or a null configuration also throws, so both end
			// up here too.
			MobileFeatureConfiguration(emptyList())
		})
	}
}
