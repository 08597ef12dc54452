/*
 * Reads the stored statement delivery preference by passing the call straight to the repository;
 * the Unit input carries no data.
 */
package preference

import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository

class GetStatementsDeliveryPreference(private val preferenceRepository: StatementPreferenceRepository) {

    suspend fun getDeliveryPreference(input: Unit): EStatementsDeliveryPreference {
        return preferenceRepository.fetchDeliveryPreference()
    }

}
