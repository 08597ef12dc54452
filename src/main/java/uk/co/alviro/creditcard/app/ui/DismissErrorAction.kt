/*
 * Error action that only dismisses the dialog; its button text defaults to generic_error_ok.
 */
package uk.co.alviro.creditcard.app.ui

import android.annotation.SuppressLint

import kotlinx.android.parcel.Parcelize

import com.fd.accessplusecs.aqua.R

@SuppressLint("ParcelCreator")
@Parcelize
class DismissErrorAction(
    override val positiveButtonTextId: Int = R.string.generic_error_ok
) : ErrorAction()
