/*
 * Passes a token into the container, ignoring null so the previous token stays.
 */
package app.auth

fun setToken(jwtToken: String?, tokenContainer: TokenContainer) {
    if (jwtToken != null) {
        tokenContainer.setToken(jwtToken)
    }
}
