package resources;

import com.fd.accessplusecs.aqua.R;

/** Dimensions used under this name; each field is the app resource constant it stands for. */
public final class DimenIds {
    public static final int agentBubbleStrokeWidth = R.dimen.agentBubbleStrokeWidth;
    public static final int bubbleStrokeWidth = R.dimen.bubbleStrokeWidth;
    public static final int defaultTextSize = R.dimen.defaultTextSize;
    public static final int formStrokeWidth = R.dimen.formStrokeWidth;
    public static final int iconBubbleStrokeWidth = R.dimen.iconBubbleStrokeWidth;
    public static final int largeTextSize = R.dimen.largeTextSize;
    public static final int mediumTextSize = R.dimen.mediumTextSize;
    public static final int textSizeLarge = R.dimen.textSizeLarge;
    public static final int textSizeMedium = R.dimen.textSizeMedium;
    public static final int textSizeSmall = R.dimen.textSizeSmall;

    private DimenIds() {
    }
}
