/*
 * Calls the retailers endpoint and wraps the Retrofit response in an APIResponse with its headers
 * and request URL. On success the response also carries the body, and on failure it carries the
 * HTTP status code as the error.
 */
package uk.co.alviro.android.open_mobile_api

import uk.co.alviro.android.dataclasses.APIResponse

/**
 * Catalogue of services into open mobile api
 */
class OpenMobileApiClient(
    private val service: RetrofitServiceFactory.OpenMobileApiService
) {

    suspend fun getContentRetailers(): APIResponse {
        val r = service.getContentRetailers()
        val response = APIResponse(
            headers = r.headers(),
            requestUrl = r.raw().request.url
        )
        if (!r.isSuccessful) {
            response.isSuccessful = false
            // For example, a 404 reply gives the error text "404".
            response.error = r.code().toString()
            return response
        }
        response.isSuccessful = true
        response.data = r.body()
        return response
    }

}
