/*
 * Parcelable error action whose positive button defaults to the try-again string;
 * commonLoginErrors picks it when isRetryRequired is true.
 */
package uk.co.alviro.creditcard.app.ui

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.fd.accessplusecs.aqua.R

@SuppressLint("ParcelCreator")
@Parcelize
data class RetryErrorAction(override val positiveButtonTextId: Int = R.string.generic_error_try_again) :
    ErrorAction(), Parcelable
