/*
 * Reads the unique id from a bind-device response; data of any other type fails the cast.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.BindDeviceResponseData

internal val BindDeviceUniqueIdMapper : (APIResponse) -> String = {
    (it.data as BindDeviceResponseData).uniqueId
}
