/*
 * Turns a Retrofit response whose body is raw JSON text into an APIResponse, marks it as a success
 * or a failure, and on success decodes the body with Moshi into the requested class. Implementers
 * get both methods as defaults, and parseResponse only forwards to toApiResponse. Failures are
 * reported through the error field rather than thrown, and parse failures are also recorded to
 * Crashlytics.
 */
package uk.co.alviro.android.acquisition_api

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import retrofit2.Response
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.InitialResponse

interface AcquisitionApi {

    fun parseResponse(response: Response<String>?, outputClass: Class<out Any>, isNested: Boolean): APIResponse =
        toApiResponse(response, outputClass, isNested)

    fun toApiResponse(response: Response<String>?, outputClass: Class<out Any>, isNested: Boolean): APIResponse {
        if (response == null) {
            return APIResponse(702, isSuccessful = false, error = "No Response received")
        }
        val responseLocal = APIResponse(
                response.code(), response.body(), headers = response.headers(),
                requestUrl = response.raw().request.url)

        // A non-2xx response keeps its code and headers but takes its error text from the error
        // body, and no parsing is attempted.
        if (!response.isSuccessful) {
            responseLocal.isSuccessful = false
            responseLocal.error = response.errorBody()?.string()
            return responseLocal
        }

        // An empty or missing body counts as success only for 204; any other status with no body
        // is a failure, and no parsing is attempted.
        if (responseLocal.body == null || responseLocal.body?.length == 0) {
            if (response.code() == 204) {
                responseLocal.isSuccessful = true

            } else {
                responseLocal.isSuccessful = false
                responseLocal.error = "No response body received"
            }
            return responseLocal
        }

        try {
            responseLocal.data =  Moshi.Builder().build().adapter(outputClass).fromJson(responseLocal.body!!)

            if(isNested) {
                // A nested payload is unwrapped; any other type fails as a parse error
                val parsedResponse = responseLocal.data as InitialResponse?
                responseLocal.data = parsedResponse?.data
            }
            responseLocal.isSuccessful = true

        } catch (exception: Exception) {
            responseLocal.isSuccessful = false
            responseLocal.error = "Unable to parse JSON response for class ${outputClass.simpleName}: ${exception.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception("Unable to parse JSON response for class ${outputClass.simpleName}: ${exception.localizedMessage}"))
        }
        return responseLocal
    }
}
