/*
 * Wraps CVV response data and returns its cvv string unchanged.
 */
package account

import uk.co.alviro.android.dataclasses.CVVData

class CvvDetails(private val cvvData: CVVData) {

    fun getCvv(): String {
        return cvvData.cvv
    }
}
