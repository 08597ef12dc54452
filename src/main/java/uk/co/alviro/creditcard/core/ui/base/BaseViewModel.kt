package uk.co.alviro.creditcard.core.ui.base

import app.account.ErrorCallback
import androidx.lifecycle.g0_2
import androidx.lifecycle.x_2
import javax.inject.Inject

open class BaseViewModel : g0_2() {

    val loadingState = x_2<Boolean>()

    /**
     * Set externally; reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var logger: ErrorCallback
}
