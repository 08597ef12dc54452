/*
 * Parcelable error action whose positive button text defaults to the generic continue string;
 * commonLoginErrors returns it when the user must log in again.
 */
package uk.co.alviro.creditcard.app.ui

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.fd.accessplusecs.aqua.R

@SuppressLint("ParcelCreator")
@Parcelize
data class RedirectToLoginErrorAction(override val positiveButtonTextId: Int = R.string.generic_error_continue) :
    ErrorAction(), Parcelable
