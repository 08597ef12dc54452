/*
 * Treats the response data as a Boolean validation result; data of any other type fails the cast.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse

internal val DeviceBindingValidateMapper : (APIResponse) -> Boolean = {
    it.data as Boolean
}
