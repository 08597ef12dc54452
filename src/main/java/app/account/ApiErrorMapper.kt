/*
 * Turns a failed APIResponse into a typed exception. toException asks extractErrorType for a type
 * name, read from the JSON error body or, if parsing throws, from the status code. Known names map
 * to specific exceptions, and anything else falls back to createErrorFromMessage, which scans the
 * raw error text. Three cases also publish a bus event before returning.
 */
package app.account

import app.bus.BusEventHub
import java.net.HttpURLConnection
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.ApiErrorResponse
import uk.co.alviro.android.dataclasses.asErrorResponse
import uk.co.alviro.android.dataclasses.getErrorMessage
import uk.co.alviro.creditcard.core.AccountBlocked
import uk.co.alviro.creditcard.core.AccountLocked
import uk.co.alviro.creditcard.core.AccountNotFound
import uk.co.alviro.creditcard.core.AccountPasscodeLocked
import uk.co.alviro.creditcard.core.AccountPasswordLocked
import uk.co.alviro.creditcard.core.AccountSuspended
import uk.co.alviro.creditcard.core.BrandClosedError
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.Custom
import uk.co.alviro.creditcard.core.DatabaseError
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.InvalidParameters
import uk.co.alviro.creditcard.core.InvalidRequest
import uk.co.alviro.creditcard.core.MakePaymentException
import uk.co.alviro.creditcard.core.PasscodeContainsBirthdayError
import uk.co.alviro.creditcard.core.PasscodeIsRepeatingError
import uk.co.alviro.creditcard.core.PasscodeIsSequentialError
import uk.co.alviro.creditcard.core.TombstoneException
import uk.co.alviro.creditcard.core.UnableToParseResponse
import uk.co.alviro.creditcard.core.Unauthorised
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.UnsupportedAPIVersion
import uk.co.alviro.creditcard.core.UnsupportedStatusCode
import uk.co.alviro.creditcard.core.UserDeregistered
import uk.co.alviro.creditcard.core.utils.JsonUtils
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

class ApiErrorMapper(private val eventBus: BusEventHub) : ResponseErrorMapper {
    /**
     * Matches the raw error text case-insensitively in the order shown, so the first hit wins;
     * text containing both passcodeRepeatedDigits and passcodeSequentialDigits gives
     * PasscodeIsRepeatingError. A null error becomes an empty string and ends in Unknown.
     */
    private fun createErrorFromMessage(response: APIResponse): Exception {
            val error = response.error.orEmpty()
            return when {
                error.contains("passcodeDateOfBirth", true) -> PasscodeContainsBirthdayError()
                error.contains("passcodeRepeatedDigits", true) -> PasscodeIsRepeatingError()
                error.contains("passcodeSequentialDigits", true) -> PasscodeIsSequentialError()
                else -> Unknown(response.getErrorMessage())
            }
    }

    /**
     * Gives null when there is no error body or the parsed body has no errorType; only a thrown
     * parse exception leads to the status-code mapping.
     */
    private fun extractErrorType(response: APIResponse): String? =
            try {
                response.error?.let {
                    JsonUtils.fromJson<ApiErrorResponse>(it)?.errorType
                }
            } catch (exc: Exception) {
                mapStatusCodeToErrorType(response)
            }

    /**
     * Codes not listed give an empty string, which toException treats as an unknown type and sends
     * to the message-based fallback.
     */
    private fun mapStatusCodeToErrorType(response: APIResponse) =
            when (response.code) {
                HttpURLConnection.HTTP_FORBIDDEN -> "UnauthorisedException"
                418 -> "Tombstone"
                in 500..599 -> "InternalServerError"
                705 -> "ConnectionException"
                701 -> "UnknownHostException"
                else -> ""
            }

    override fun toException(apiResponse: APIResponse): Exception {
        // Only the else branch yields null, so the elvis handles just null or unknown types. For
        // InvalidRequestException, remaining attempts come from the last error whose data has a
        // non-null remainingAttempts, e.g. values null, 3, 2 give 2; with none it is 0.
        return when (extractErrorType(apiResponse)) {

            "AccountLockedException" -> AccountLocked()
            "AccountSuspendedException" -> AccountSuspended()
            "AccountBlockedException" -> AccountBlocked()
            "AccountPasscodeLockedException" -> AccountPasscodeLocked()
            "AccountNotFoundException" -> AccountNotFound()
            "AccountPasswordLockedException" -> AccountPasswordLocked()
            "UserDeregisteredException" -> UserDeregistered()
            "InvalidParametersException" -> InvalidParameters()
            "InvalidRequestException" -> InvalidRequest(
                    apiResponse.asErrorResponse()?.errors
                            ?.map { it.data }?.lastOrNull { it?.remainingAttempts != null }
                            ?.remainingAttempts?.toInt() ?: 0)
            "UnauthorisedException" -> {
                // Published on every mapping of this type, including a 403 status whose body could
                // not be parsed.
                eventBus.publish(BusEvent.UNAUTHORISED)
                Unauthorised()
            }
            "BrandClosed" -> BrandClosedError()
            "InternalServerError" -> {
                // Listeners hear of the server problem before the caller gets the exception;
                // statuses 500 to 599 reach here when the body fails to parse.
                eventBus.publish(BusEvent.SERVER_ISSUE)
                InternalServerError(apiResponse.getErrorMessage())
            }
            "ConnectionException", "UnknownHostException" -> Connection()
            "MakePaymentException" -> MakePaymentException(apiResponse.getErrorMessage())
            "Tombstone" -> {
                // Status 418 with an unparseable body also lands here and triggers this event.
                eventBus.publish(BusEvent.TOMBSTONE)
                TombstoneException()
            }
            "UnsupportedAPIVersion" -> UnsupportedAPIVersion()
            "UnsupportedStatusCode" -> UnsupportedStatusCode()
            "DatabaseException" -> DatabaseError()
            "UnableToParseResponse" -> UnableToParseResponse()
            "CustomException" -> Custom()
            else -> null
        } ?: createErrorFromMessage(apiResponse)
    }
}
