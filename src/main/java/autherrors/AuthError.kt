package autherrors

/**
 * Why an authentication failed: the server's status code (0 when none came) and message.
 */
data class AuthError(val code: Int, val message: String?)
