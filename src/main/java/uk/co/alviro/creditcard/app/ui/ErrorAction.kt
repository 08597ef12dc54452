package uk.co.alviro.creditcard.app.ui

import android.os.Parcelable
import android.support.annotation.StringRes

/**
 * Model used to represent actions the user may take in response to an error
 */
sealed class ErrorAction : Parcelable {
    /**
     * String resource id shown on the dialog's positive button.
     */
    @get:StringRes
    abstract val positiveButtonTextId: Int
}
