package uk.co.alviro.creditcard.app.ui

/**
 * Used to model different states and presentation schemes for a given process,
 * in this case, different render modes based on an async request
 */
sealed class AsyncOperationUiState
