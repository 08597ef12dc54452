package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number;

import android.os.SystemClock;

/**
 * {@link TimeSource} backed by the Android framework clocks.
 *
 *   - [elapsedRealtime]: monotonic, counts milliseconds since device boot *including
 *     time spent in deep sleep*. Wall-clock changes do NOT affect this clock. It
 *     resets on reboot.
 *
 *   - [currentTimeMillis]: standard wall-clock time-since-epoch. Survives reboot, but
 *     is affected by manual date changes.
 */
public final class SystemClockTimeSource implements TimeSource {

    @Override
    public long elapsedRealtime() {
        // Differences between two readings stay valid if the user changes the clock. Readings
        // taken before a reboot cannot be compared with later ones.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long currentTimeMillis() {
        // This value can jump either way on a manual date change, so an interval taken from it may
        // be negative.
        return System.currentTimeMillis();
    }
}
