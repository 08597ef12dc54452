/*
 * Exposes a single default icon id from the generated R class.
 */
package app.account;

import com.fd.accessplusecs.aqua.R;

/**
 * Drawable resource id.
 */
public final class DrawableIds {
    public static final int ICON_DEFAULT = R.drawable.account_drawable_ids_icon_default;
}
