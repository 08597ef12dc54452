/*
 * Converts a payment LocalDate to a ZonedDateTime in the zone from FormatConfig, treating the date
 * as starting at midnight UTC.
 */
package uk.co.alviro.creditcard.ui.orion.payment;

import app.account.FormatConfig;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public final class PaymentDateUtils {
    public static final ZonedDateTime toZonedDateTime(LocalDate $this$paymentDateZoned) {
        return convertToUserZone($this$paymentDateZoned);
    }

    // Midnight UTC of the given date, moved to the configured zone.
    private static final ZonedDateTime convertToUserZone(LocalDate $this$toUserZonedDateTime) {
        // In a zone five hours behind UTC the result is 19:00 on the previous day, so the local
        // calendar date can differ from the input.
        return $this$toUserZonedDateTime.atTime(0, 0).atZone(ZoneId.of("UTC")).withZoneSameInstant(FormatConfig.INSTANCE.getZoneId());
    }
}
