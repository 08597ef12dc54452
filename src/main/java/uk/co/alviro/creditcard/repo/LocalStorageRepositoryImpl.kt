package uk.co.alviro.creditcard.repo

import analytics.Analytics
import app.eventlog.EventLogger
import app.account.ApiErrorMapper
import reporting.ErrorReporting
import app.resources2.Dispatchers
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

internal class LocalStorageRepositoryImpl(
	private val database: ApplicantLocalStore,
	exceptionManager: ApiErrorMapper,
	newDayAnalytics: Analytics,
	eventLogger: EventLogger,
	errorReporting: ErrorReporting,
	dispatchers: Dispatchers,
) : Repository(exceptionManager, newDayAnalytics, eventLogger, errorReporting, dispatchers), StatusRepository {

	/**
	 * Handle incrementing the number of retry attempts when loading up the status
	 */
	override suspend fun fetchStatus() {
		// A missing count counts as zero, so the first call stores 1.
		database.retryCount = (database.retryCount ?: 0) + 1
	}

	/**
	 * Return true if retry count is at least three
	 */
	override suspend fun isReady(): Boolean {
		// True from the third fetchStatus call onward; a missing count reads as zero.
		return (database.retryCount ?: 0) >= 3
	}

	/**
	 * Store whether the terms and conditions were accepted
	 */
	override suspend fun updateStatus(accept: Boolean) {
		database.isTermsAccepted = accept
	}

	/**
	 * Return true if the on-boarding was finished (the flag updateStatus stores)
	 */
	override suspend fun hasPendingChanges(): Boolean{
		return database.isTermsAccepted
	}

	companion object
}
