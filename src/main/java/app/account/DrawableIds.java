package app.account;

/**
 * Drawable resource id kept as a plain int literal, not an R reference.
 */
public final class DrawableIds {
    public static final int ICON_DEFAULT = 2131230846;
}
