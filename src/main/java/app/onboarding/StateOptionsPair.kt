/*
 * Pairs an OrionState with an optional Bundle of options.
 */
package app.onboarding

import android.os.Bundle
import uk.co.alviro.creditcard.core.onboarding.base.OrionState

internal data class StateOptionsPair (
    val state: OrionState,
    val options: Bundle?
)
