/*
 * Holds the current decoded token, replaced whole by each setToken call.
 */
package app.auth

class TokenContainer {

    var jwt: JwtToken = JwtToken("e30.e30.") //initialised as empty
        private set

    fun setToken(token: String) {
        jwt = JwtToken(token)
    }

    companion object
}
