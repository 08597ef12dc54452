/*
 * Base ViewModel that exposes a mutable loading flag for screens to observe and an injected error
 * logger.
 */
package uk.co.alviro.creditcard.core.ui.base

import app.account.ErrorCallback
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject

open class BaseViewModel : ViewModel() {

    val loadingState = MutableLiveData<Boolean>()

    @Inject
    lateinit var logger: ErrorCallback
}
