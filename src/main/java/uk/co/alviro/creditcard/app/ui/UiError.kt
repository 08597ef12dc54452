/*
 * Maps failures to string resource ids for an error dialog's title and message, and for login
 * failures also an ErrorAction for its buttons. commonLoginErrors first checks login-specific
 * cases from the response body and the exception, then falls back to commonErrors for network,
 * server and other failures. commonErrors either returns a (title, message) pair or rethrows the
 * error when shouldFailFast says so, so callers of either function must be ready to receive the
 * original exception. showError reads the title, message and action from an
 * ErrorAsyncOperationUiState and displays them through ErrorDialogFragment.
 */
package uk.co.alviro.creditcard.app.ui

import android.support.v4.app.FragmentManager
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.app.MissingSessionForReturningUserException
import uk.co.alviro.creditcard.app.config.LoginNavKey
import uk.co.alviro.creditcard.app.config.MenuItemConfig
import uk.co.alviro.creditcard.app.isAccountBlockedException
import uk.co.alviro.creditcard.app.isAccountNotFoundException
import uk.co.alviro.creditcard.app.isAccountPasscodeLockedException
import uk.co.alviro.creditcard.app.isAccountPasswordLockedException
import uk.co.alviro.creditcard.app.isAccountSuspendedException
import uk.co.alviro.creditcard.app.isBackendUnauthorizedException
import uk.co.alviro.creditcard.app.isHttpUnauthorizedException
import uk.co.alviro.creditcard.app.isInvalidRequestException
import uk.co.alviro.creditcard.app.shouldFailFast

/**
 * Returns (title, message) resource ids. The first branch matches any IOException, which includes
 * unknown-host failures and socket timeouts.
 */
fun commonErrors(error: Throwable): Pair<Int, Int> {
    val errorMessage = when (error) {
        is IOException,
        is UnknownHostException,
        is SocketTimeoutException -> Pair(R.string.connectivityIssueTitle, R.string.connectivityIssueMessage)
        is HttpException -> {
            // The status is tested by its first digit as text. For example, 503 becomes "503",
            // which starts with "5", so it maps to the server issue pair, while 404 falls through
            // to the checks below.
            if (error.code().toString().startsWith("5")) {
                Pair(R.string.serverIssueTitle, R.string.serverIssueMessage)
            } else if (shouldFailFast(error)) {
                Timber.i("35 : commonErrors - shouldFailFast, throws error : $error.message")
                throw error
            } else {
                Timber.i("39 : commonErrors - Something went wrong, please try again : $error.message")
                Pair(R.string.genericErrorTitle, R.string.genericErrorMessage)
            }
        }
        else -> {
            // Any other Throwable gets the same fail-fast-or-generic handling as a non-5xx
            // HttpException.
            if (shouldFailFast(error)) {
                Timber.i("35 : commonErrors - shouldFailFast, throws error : $error.message")
                throw error
            } else {
                Timber.i("39 : commonErrors - Something went wrong, please try again : $error.message")
                Pair(R.string.genericErrorTitle, R.string.genericErrorMessage)
            }
        }
    }
    return errorMessage
}

      /**
       * Returns (title, message, action) for a login failure. Branches are tested top to bottom
       * and the first match returns. So the body-based lock, block and suspension checks win over
       * the HTTP unauthorized check even when both apply.
       */
      fun commonLoginErrors(
        isFirstStep: Boolean,
        navItems: Map<LoginNavKey, MenuItemConfig>,
        error: Throwable,
        errorBody: String?,
        isRetryRequired: Boolean = false
    ): Triple<Int, Int, ErrorAction> {
        Timber.i("49 : CommonLoginErrors - errorMessage : ${error.message}")
        Timber.i("50 : CommonLoginErrors - errorBody : $errorBody")

        when {
            isAccountPasscodeLockedException(errorBody) -> {
                // The !! means navItems must hold the key each branch needs. A missing
                // RESET_PASSCODE, RESET_PASSWORD or CONTACT_US entry throws NullPointerException
                // instead of producing a dialog.
                val menuItem = navItems[LoginNavKey.RESET_PASSCODE]!!
                Timber.i("54 : isAccountPasscodeLockedException : $errorBody")
                // Unlike the other web actions, this one uses generic_error_ok for its positive
                // button. The menu item's key, displayName and link become the action's key, title
                // and url.
                return Triple(
                    R.string.login_locked_title,
                    R.string.login_locked_passcode_message,
                    WebErrorAction(
                        R.string.generic_error_ok,
                        R.string.login_not_now,
                        menuItem.key,
                        menuItem.displayName,
                        menuItem.link
                    )
                )
            }
            isAccountPasswordLockedException(errorBody) -> {
                Timber.i("63 : isAccountPasswordLockedException : $errorBody")
                val menuItem = navItems[LoginNavKey.RESET_PASSWORD]!!
                return Triple(
                    R.string.login_locked_title,
                    R.string.login_locked_password_message,
                    WebErrorAction(
                        R.string.login_ok,
                        R.string.login_not_now,
                        menuItem.key,
                        menuItem.displayName,
                        menuItem.link
                    )
                )
            }
            isAccountBlockedException(errorBody) -> {
                Timber.i("73 : isAccountBlockedException : $errorBody")
                val menuItem = navItems[LoginNavKey.CONTACT_US]!!
                return Triple(
                    R.string.login_blocked_title,
                    R.string.login_blocked_message,
                    WebErrorAction(
                        R.string.login_ok,
                        R.string.login_not_now,
                        menuItem.key,
                        menuItem.displayName,
                        menuItem.link
                    )
                )
            }
            isAccountSuspendedException(errorBody) -> {
                Timber.i("83 : isAccountSuspendedException : $errorBody")
                val menuItem = navItems[LoginNavKey.CONTACT_US]!!
                return Triple(
                    R.string.login_suspended_title,
                    R.string.login_suspended_message,
                    WebErrorAction(
                        R.string.login_ok,
                        R.string.login_not_now,
                        menuItem.key,
                        menuItem.displayName,
                        menuItem.link
                    )
                )
            }
            // Unauthorized errors are split further. On the first step no body check is made, and
            // the user is told the username and password are wrong.
            isHttpUnauthorizedException(error) -> {
                when {
                    isFirstStep -> {
                        Timber.i("95 : isHttpUnauthorizedException firstStep : $errorBody")
                        return Triple(
                            R.string.login_incorrect_username_and_password_title,
                            R.string.login_incorrect_username_and_password_message,
                            DismissErrorAction()
                        )
                    }
                    // Past the first step, a backend session problem sends the user back to login,
                    // as does the account-not-found case below.
                    isBackendUnauthorizedException(error, errorBody) -> {
                        Timber.i("101 : isHttpUnauthorizedException / isBackendUnauthorizedException: $errorBody")
                        return Triple(
                            R.string.login_missing_session_title,
                            R.string.login_missing_session_message,
                            RedirectToLoginErrorAction()
                        )
                    }
                    isAccountNotFoundException(errorBody) -> {
                        Timber.i("106 : handleUnauthorisedExceptionError - isAccountNotFoundException : $errorBody")
                        return Triple(
                            R.string.login_account_closed,
                            R.string.login_account_closed_message,
                            RedirectToLoginErrorAction()
                        )
                    }
                    // An invalid request and any unmatched unauthorized error both end with the
                    // same incorrect-passcode triple and a dismiss action.
                    isInvalidRequestException(errorBody) -> {
                        Timber.i("110 : handleUnauthorisedExceptionError - isInvalidRequestException : $errorBody")
                        return Triple(
                            R.string.login_incorrect_passcode_title,
                            R.string.login_incorrect_passcode_message,
                            DismissErrorAction()
                        )
                    }
                    else -> {
                        Timber.i("114 : handleUnauthorisedExceptionError - else : $errorBody")
                        return Triple(
                            R.string.login_incorrect_passcode_title,
                            R.string.login_incorrect_passcode_message,
                            DismissErrorAction()
                        )
                    }
                }
            }
            // Reached only when none of the body checks and not the unauthorized check matched. It
            // gets the same triple as the backend session case.
            error is MissingSessionForReturningUserException -> {
                Timber.i("122 : MissingSessionForReturningUserException")
                return Triple(
                    R.string.login_missing_session_title,
                    R.string.login_missing_session_message,
                    RedirectToLoginErrorAction()
                )
            }
            else -> {
                // Everything else reuses commonErrors, which may rethrow, and only the action
                // depends on isRetryRequired. For example, a SocketTimeoutException with
                // isRetryRequired true gives (connectivityIssueTitle, connectivityIssueMessage,
                // RetryErrorAction()); with false it gives DismissErrorAction() instead.
                commonErrors(error)
                    .let {
                        return if (isRetryRequired) {
                            Triple(it.first, it.second, RetryErrorAction())
                        } else {
                            Triple(it.first, it.second, DismissErrorAction())
                        }
                    }
            }
        }
    }

/**
 * Shows an error dialog built from the state's title, message and action. The dismiss listener is
 * optional and defaults to null.
 */
fun showError(
    error: ErrorAsyncOperationUiState,
    fragmentManager: FragmentManager,
    fragmentDismissListener: DialogFragmentDismissListener? = null
) {
    ErrorDialogFragment.newInstance(error.titleResId, error.messageResId, error.action)
        .let {
            // The listener is assigned before show and may be null when none was passed.
            it.dialogFragmentDismissListener = fragmentDismissListener
            it.show(fragmentManager)
        }
}
