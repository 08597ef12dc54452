package display

import android.os.Bundle
import uk.co.alviro.creditcard.navigation.DisplayType
import uk.co.alviro.creditcard.navigation.DisplayType.Companion.EXTRA_DISPLAY_TYPE

/** Whether the extras carry a display type (DisplayType.toBundle writes one). */
fun Bundle.hasDisplayType(): Boolean = containsKey(EXTRA_DISPLAY_TYPE)

/** The display type the extras carry, or null when they carry none. */
val Bundle.displayType: DisplayType?
    get() = getSerializable(EXTRA_DISPLAY_TYPE) as? DisplayType
