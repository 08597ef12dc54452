package uk.co.alviro.creditcard.feature_acquisition.usecase

import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore

class InstallReferrerUseCase(private val database: ApplicantLocalStore) {
    /**
     * Returns the install referrer URL that InstallReferrerTracker saved, or null before it has
     * been read.
     */
    operator fun invoke(param: Unit): String? {
        return database.getSecondaryId()
    }
}
