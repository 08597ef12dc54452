/*
 * Base class for onboarding screens that links each fragment to a host activity implementing
 * OnboardingView. The host reference is kept from onAttach until onDetach. Once the view exists,
 * the fragment reports its state to the host and registers with it, then calls the onContentReady
 * hook. It also tracks screen views on resume, formats address occupancy periods and, as its
 * header loader, shows an error dialog.
 */
package uk.co.alviro.creditcard.feature_acquisition.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.fd.accessplusecs.aqua.R
import analytics.Analytics
import androidx.transition.Fade
import androidx.transition.Transition
import dagger.android.support.AndroidSupportInjection
import uk.co.alviro.android.dataclasses.AddressWithHistory
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.webview.WebAuthHeaderLoader
import uk.co.alviro.creditcard.core.utils.joinNonEmpty
import uk.co.alviro.creditcard.feature_acquisition.ui.pre_application_terms.CustomErrorDialog
import uk.co.alviro.ico_consent.events.OnboardingEventTracker
import app.viewmodel.MapViewModelFactory

abstract class BaseOnboardingFragment : Fragment(), WebAuthHeaderLoader {

    /**
     * Must be set before onResume, which reads analytics; reading an unset lateinit throws.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    lateinit var analytics: Analytics
    lateinit var eventTracker: OnboardingEventTracker

    open val enterAnimation: Transition? get() = Fade()
    open val exitAnimation: Transition? get() = Fade()

    abstract val trackingId: String
    abstract val trackingSource: String
    abstract val orionState: OrionState
    abstract val contentView: View?

    var onboardingView: OnboardingView? = null
        private set

    protected open fun onContentReady() {
        // do nothing by default
    }

    /**
     * A null address gives "". For example, 27 months gives 2 years plus 3 months; 24 months gives
     * the years text plus the zero-period text; 5 months gives the zero-period text plus "5
     * months"; 0 gives the zero-period and zero-occupancy texts.
     */
    fun formatOccupancy(address: AddressWithHistory?) =
        if (address == null) {
            ""
        } else {
            val years = floor(address.occupancyMonths / 12.0).toInt()
            val months = (address.occupancyMonths % 12.0).toInt()
            val yearsText = if (years > 0) {
                resources.getQuantityString(R.plurals.years, years, years)
            } else {
                getString(R.string.zeroPeriod)
            }
            val monthsText = if (months == 0 && years == 0) {
                getString(R.string.zeroOccupancy)
            } else {
                if (months > 0) {
                    resources.getQuantityString(R.plurals.months, months, months)
                } else {
                    getString(R.string.zeroPeriod)
                }
            }
            arrayOf(yearsText, monthsText).joinNonEmpty()
        }

    /**
     * Waits 100 ms, then on the main thread replaces any dialog with the same tag, so only one is
     * shown.
     */
    override suspend fun loadHeaders() {
        delay(100)
        withContext(Dispatchers.Main) {
            val transaction = parentFragmentManager.beginTransaction()
            val errDialog = parentFragmentManager.findFragmentByTag("CustomErrorDialog")
            if (errDialog != null) {
                transaction.remove(errDialog)
            }
            // Pressing back reverses this transaction, dismissing the new dialog and restoring any
            // removed one.
            transaction.addToBackStack(null)
            CustomErrorDialog().show(transaction, "CustomErrorDialog")
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        AndroidSupportInjection.inject(this)
        // Only hosts implementing OnboardingView are kept; otherwise the field stays null and
        // dismissHost does nothing.
        if (context is OnboardingView) {
            onboardingView = context
        }
    }

    /**
     * Lets the screens leave out the trailing arguments, with the defaults of
     * OnboardingView.DefaultImpls.
     */
    fun OnboardingView.switchToOnboardingState(
        orionState: OrionState,
        values: Bundle? = null,
        popBackStack: Boolean = true,
        popBackStackAll: Boolean = false,
        animate: Boolean = false,
        fragmentArgs: Bundle? = null
    ) = switchToOnboardingState(orionState, values, popBackStack, popBackStackAll, animate, fragmentArgs)

    open fun dismissHost() {
        onboardingView?.closeOnboarding()
    }

    override fun onDetach() {
        // Cleared here so the fragment keeps no reference to an activity it is no longer attached
        // to.
        onboardingView = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // An empty trackingId opts a screen out of tracking.
        if (trackingId != "") {
            analytics.trackScreen(trackingId, trackingSource)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnboardingView)?.let {
            it.handleOrionState(orionState)
            it.attachFragment(this)
            onContentReady()
        }
        // Marks the screen's main content as a heading for accessibility services.
        contentView?.let { contentView ->
            ViewCompat.setAccessibilityHeading(contentView, true)
        }
    }

}
