package app.onboarding

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

/** Moves the host activity to the screen of an OrionState. */
interface StateSwitcher {
    fun switchState(
        target: OrionState,
        args: Bundle? = null,
        addToBackStack: Boolean = false,
        forwardNavigationHost: FragmentActivity
    )
}
