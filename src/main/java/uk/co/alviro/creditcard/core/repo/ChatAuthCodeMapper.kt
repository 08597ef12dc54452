/*
 * Reads the code from a chat auth code response; data of any other type fails the cast.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.ChatAuthCodeData

internal val ChatAuthCodeMapper : (APIResponse) -> String = {
    (it.data as ChatAuthCodeData).code
}
