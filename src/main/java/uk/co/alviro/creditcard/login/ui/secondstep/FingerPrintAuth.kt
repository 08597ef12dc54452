package uk.co.alviro.creditcard.login.ui.secondstep

/***
 * Initialises the data for fingerprint auth and tracking
 */
class FingerPrintAuth {
    /**
     * New instances start unauthenticated, with zero cancels and no dialog.
     */
    var userAuthenticatedFingerPrint: Boolean = false
    var cancelCounter: Int = 0
    var showDialog: Boolean = false
}
