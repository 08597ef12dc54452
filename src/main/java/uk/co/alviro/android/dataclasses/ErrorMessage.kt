package uk.co.alviro.android.dataclasses

/** The first error message of a failed response, or its raw error text when it has none. */
fun APIResponse.getErrorMessage(): String? =
    asErrorResponse()?.errors?.firstOrNull()?.message ?: error
