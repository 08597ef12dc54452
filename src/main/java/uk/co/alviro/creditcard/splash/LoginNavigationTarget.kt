/*
 * Login destinations: first step, second step, or first step with apology dialog.
 */
package uk.co.alviro.creditcard.splash

enum class LoginNavigationTarget {
    LOGIN_FIRST_STEP,
    LOGIN_SECOND_STEP,
    LOGIN_FIRST_STEP_WITH_APOLOGY_DIALOG
}
