/*
 * Base bottom sheet that gets its view model factory and analytics injected when it attaches to a
 * host.
 */
package uk.co.alviro.creditcard.core.ui.base

import analytics.Analytics
import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.viewmodel.MapViewModelFactory

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs after super.onAttach, so both fields can be used from onCreate onward.
        AndroidSupportInjection.inject(this)
    }
}
