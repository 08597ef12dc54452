package uk.co.alviro.creditcard.app.ui

import android.support.annotation.StringRes

/**
 * Error state for a given process
 *
 * @param titleResId the string resource id for the title
 * @param messageResId the string resource id for the message
 * @param action the action to take when presenting a given error
 */
data class ErrorAsyncOperationUiState(
    @StringRes val titleResId: Int = 0,
    @StringRes val messageResId: Int = 0,
    val action: ErrorAction = DismissErrorAction()
) : AsyncOperationUiState()
