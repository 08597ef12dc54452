package bundleutils

import android.os.Bundle
import uk.co.alviro.creditcard.navigation.DisplayType

/**
 * True when the options say how the home screen is to be shown, as DisplayType.toBundle() writes
 * them; only then are they passed on to the home screen.
 */
fun hasHomeOptions(options: Bundle?): Boolean =
    options?.containsKey(DisplayType.EXTRA_DISPLAY_TYPE) == true
