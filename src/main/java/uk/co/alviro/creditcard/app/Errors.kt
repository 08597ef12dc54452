package uk.co.alviro.creditcard.app

import java.io.IOException
import retrofit2.HttpException
import uk.co.alviro.creditcard.BuildConfig

/** No stored first-step session when the passcode challenge is asked for. */
class MissingSessionException : IllegalStateException("No session")

/** As MissingSessionException, for a user who has logged in on this device before. */
class MissingSessionForReturningUserException : IllegalStateException("No session for a returning user")

/** The error body of an HTTP failure, or "" for any other error. */
fun getHttpErrorBody(error: Throwable): String =
    (error as? HttpException)?.response()?.errorBody()?.string() ?: ""

/** Debug builds rethrow errors that are neither network nor HTTP failures. */
fun shouldFailFast(error: Throwable): Boolean =
    BuildConfig.DEBUG && error !is IOException && error !is HttpException

fun isHttpUnauthorizedException(error: Throwable): Boolean = (error as? HttpException)?.code() == 401

fun isBackendUnauthorizedException(error: Throwable, errorBody: String?): Boolean =
    isHttpUnauthorizedException(error) && errorBody.names("UnauthorisedException", "UnauthorizedException")

fun isAccountPasscodeLockedException(errorBody: String?): Boolean = errorBody.names("AccountPasscodeLockedException")

fun isAccountPasswordLockedException(errorBody: String?): Boolean = errorBody.names("AccountPasswordLockedException")

fun isAccountBlockedException(errorBody: String?): Boolean = errorBody.names("AccountBlockedException")

fun isAccountSuspendedException(errorBody: String?): Boolean = errorBody.names("AccountSuspendedException")

fun isAccountNotFoundException(errorBody: String?): Boolean = errorBody.names("AccountNotFoundException")

fun isInvalidRequestException(errorBody: String?): Boolean = errorBody.names("InvalidRequestException")

private fun String?.names(vararg types: String): Boolean = this != null && types.any { contains(it) }
