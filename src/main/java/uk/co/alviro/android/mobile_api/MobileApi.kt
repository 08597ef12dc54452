package uk.co.alviro.android.mobile_api

import retrofit2.Response
import uk.co.alviro.android.acquisition_api.AcquisitionApi
import uk.co.alviro.android.dataclasses.APIResponse

/**
 * Parses the mobile API's replies the same way as the acquisition API's: a typed reply is a
 * status/data wrapper whose data becomes [APIResponse.data]; parseResponse(..., false) keeps the
 * whole parsed reply (parseResponse comes from [AcquisitionApi]).
 */
interface MobileApi : AcquisitionApi {
    fun parseTypedResponse(response: Response<String>?, type: Class<out Any>): APIResponse =
        toApiResponse(response, type, true)

    /** Status, body and headers only; the body is not parsed. */
    fun parseVoidResponse(response: Response<String>): APIResponse =
        APIResponse(response.code(), response.body(), response.isSuccessful, response.errorBody()?.string(),
            response.raw().request.url, null, response.headers())
}

inline fun <reified T : Any> MobileApi.parseTypedResponse(response: Response<String>?): APIResponse =
    parseTypedResponse(response, T::class.java)

inline fun <reified T : Any> Response<String>.parseResponse(): APIResponse =
    object : MobileApi {}.parseResponse(this, T::class.java, false)
