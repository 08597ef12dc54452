package resources;

import com.fd.accessplusecs.aqua.R;

/** Styleable attributes used under this name; each field is the app resource constant it stands for. */
public final class StyleableIds {
    public static final int[] CustomEditText = R.styleable.CustomEditText;
    public static final int CustomEditText_moveCursorToEnd = R.styleable.CustomEditText_moveCursorToEnd;
    public static final int[] IDCheckTracker = R.styleable.IDCheckTracker;
    public static final int IDCheckTracker_showBackground = R.styleable.IDCheckTracker_showBackground;
    public static final int IDCheckTracker_stage = R.styleable.IDCheckTracker_stage;
    public static final int[] OfferBiometricsStyleable = R.styleable.OfferBiometricsStyleable;
    public static final int OfferBiometricsStyleable_offerType = R.styleable.OfferBiometricsStyleable_offerType;

    private StyleableIds() {
    }
}
