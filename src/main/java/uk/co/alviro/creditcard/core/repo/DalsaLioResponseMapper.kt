/*
 * Wraps the repository's model mapper as a function object that turns an API response into a
 * DalsaLioResponse.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.DalsaLioResponse

internal class DalsaLioResponseMapper(private val repository: AuthRepositoryImp):
    (APIResponse) -> DalsaLioResponse{
    override fun invoke(response: APIResponse): DalsaLioResponse {
        return repository.modelMapper.mapDalsaLio(response)
    }
}
