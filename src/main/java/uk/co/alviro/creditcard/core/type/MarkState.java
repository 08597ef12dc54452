/*
 * Maps a raw string to a read state, falling back to $UNKNOWN for any value not listed.
 */
package uk.co.alviro.creditcard.core.type;

public enum MarkState {
    READ("READ"),
    UNREAD("UNREAD"),
    $UNKNOWN("$UNKNOWN");
    
    private final String rawValue;

    MarkState(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Scans the constants with a case-sensitive equals, so "read" or null both fall through to
     * $UNKNOWN.
     */
    public static MarkState safeValueOf(String rawValue) {
        MarkState[] values = MarkState.values();
        for (MarkState markState : values) {
            if (markState.rawValue.equals(rawValue)) {
                return markState;
            }
        }
        return MarkState.$UNKNOWN;
    }

    public String rawValue() {
        return this.rawValue;
    }
}
