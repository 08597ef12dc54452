package uk.co.alviro.creditcard.core.utils

/** How a snack bar message is shown: its text colour tells an error, a warning or information. */
enum class SnackBarType {
    ERROR,
    WARNING,
    INFO,
}
