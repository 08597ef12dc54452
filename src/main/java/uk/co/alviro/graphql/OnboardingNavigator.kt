package uk.co.alviro.graphql

/**
 * Told about every GraphQL call that failed with an exception.
 */
interface OnboardingNavigator {
    fun onFailure(cause: Throwable)
}
