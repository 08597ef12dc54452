package account

/** The customer's place in boarding after an application, as the server reports it. */
data class BoardingState(
    val state: String,
    val subState: String?,
    val aer: Float?,
    val didHaveLoginTokens: Boolean,
)
