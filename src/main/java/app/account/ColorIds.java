package app.account;

/**
 * Color resource ids kept as plain int literals, not R references.
 */
public final class ColorIds {
    public static final int COLOR_PRIMARY = 2131099697;
    public static final int COLOR_SECONDARY = 2131099698;
}
