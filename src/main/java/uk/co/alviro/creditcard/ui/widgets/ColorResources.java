package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class ColorResources {
    public static final int colorCardDefault = R.color.colorCardDefault;
    public static final int colorCredit = R.color.colorCredit;
    public static final int colorDefault = R.color.colorDefault;
    public static final int colorPending = R.color.colorPending;
    public static final int colorPendingDefault = R.color.colorPendingDefault;
    public static final int colorValueDefault = R.color.colorValueDefault;
    public static final int emptyArc = R.color.emptyArc;
    public static final int grayScale = R.color.grayScale;
    public static final int labelText = R.color.labelText;
    public static final int pointsChangeText = R.color.pointsChangeText;
    public static final int pointsDown = R.color.pointsDown;
    public static final int textColourOnButton = R.color.textColourOnButton;

    private ColorResources() {
    }
}
