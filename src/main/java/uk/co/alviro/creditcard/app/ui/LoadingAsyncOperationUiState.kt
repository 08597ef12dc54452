/*
 * Single stateless instance marking an async operation as in progress.
 */
package uk.co.alviro.creditcard.app.ui

object LoadingAsyncOperationUiState : AsyncOperationUiState()
