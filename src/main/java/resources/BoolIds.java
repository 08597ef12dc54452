package resources;

import com.fd.accessplusecs.aqua.R;

/** Booleans used under this name; each field is the app resource constant it stands for. */
public final class BoolIds {
    public static final int customTextSize = R.bool.customTextSize;
    public static final int keepDeclineButtonColors = R.bool.keepDeclineButtonColors;
    public static final int keepJoinButtonColors = R.bool.keepJoinButtonColors;
    public static final int keepTypeIconColors = R.bool.keepTypeIconColors;

    private BoolIds() {
    }
}
