/*
 * Exposes the primary and secondary account color ids from the generated R class as constants.
 */
package app.account;

import com.fd.accessplusecs.aqua.R;

/**
 * Color resource ids.
 */
public final class ColorIds {
    public static final int COLOR_PRIMARY = R.color.account_color_ids_color_primary;
    public static final int COLOR_SECONDARY = R.color.account_color_ids_color_secondary;
}
