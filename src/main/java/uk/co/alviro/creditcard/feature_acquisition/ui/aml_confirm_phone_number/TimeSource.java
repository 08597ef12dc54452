package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number;

/**
 * Narrow seam for reading elapsed/wall-clock time without coupling callers to
 * Android framework classes like [android.os.SystemClock].
 */
public interface TimeSource {

    /**
     * Milliseconds since device boot, INCLUDING time spent in deep sleep. Monotonic and
     * not affected by user changes to the device wall-clock.
     */
    long elapsedRealtime();

    /** Wall-clock milliseconds since the Unix epoch. */
    long currentTimeMillis();
}
