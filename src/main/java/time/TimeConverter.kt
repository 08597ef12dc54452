/*
 * Converts a duration between TimeUnits using TimeUnit.convert, which truncates, so 1500
 * milliseconds becomes 1 second.
 */
package time

import java.util.concurrent.TimeUnit

class TimeConverter {

    companion object {

        fun convertTime(duration: Long, sourceUnit : TimeUnit, targetUnit : TimeUnit) : Long {
            return targetUnit.convert(duration, sourceUnit)
        }
    }
}
