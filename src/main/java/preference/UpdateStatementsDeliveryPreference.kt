/*
 * Sends a statement delivery preference update to the repository and returns its Boolean result
 * unchanged, with no checks or mapping of its own.
 */
package preference

import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository

class UpdateStatementsDeliveryPreference(private val preferenceRepository: StatementPreferenceRepository) {

    suspend fun updateDeliveryPreference(request: UpdateStatementsDeliveryRequest): Boolean {
        return preferenceRepository.updateDeliveryPreference(request)
    }

}
