/*
 * Singleton AsyncOperationUiState with no data, so every success state is the same object.
 */
package uk.co.alviro.creditcard.app.ui

object SuccessAsyncOperationUiState : AsyncOperationUiState()
