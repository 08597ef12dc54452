/*
 * Bundles a username and a password as one immutable value.
 */
package app.auth.model

data class LoginParams(val username: String, val password: String)
