package uk.co.alviro.creditcard.feature_acquisition.ui.aml_confirm_phone_number;

import java.util.concurrent.TimeUnit;

/**
 * Holder of a fixed 10-second delay.
 */
public final class OtpResendDelay {

    /**
     * The 10-second delay in milliseconds.
     */
    private static final long RESEND_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * @return the fixed delay in milliseconds (10 000).
     */
    public static final long getResendDelayMillis() {
        // TimeUnit.SECONDS.toMillis(10) gives 10 * 1000 = 10 000 ms, computed once when the class
        // loads.
        return RESEND_DELAY_MILLIS;
    }
}
