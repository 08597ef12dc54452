/*
 * Forwards the given input unchanged to the connection client's dalsaLio log call.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.DalsaLioInput

internal suspend fun AuthRepositoryImp.dalsaLioRequest(dalsaLioInput: DalsaLioInput) =
    connectionClient.dalsaLioLog(dalsaLioInput)
