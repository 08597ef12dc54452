/*
 * Casts the response data to LogInBackData, failing on any other type.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.LogInBackData

internal val LogInBackDataMapper : (APIResponse)->LogInBackData = {
    it.data as LogInBackData
}
