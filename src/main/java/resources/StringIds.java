package resources;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class StringIds {
    public static final int completedDescription = R.string.completedDescription;
    public static final int currentStepDescription = R.string.currentStepDescription;
    public static final int doneAnnouncement = R.string.doneAnnouncement;
    public static final int loadingSuffix = R.string.loadingSuffix;
    public static final int offerTypeOneMessage = R.string.offerTypeOneMessage;
    public static final int offerTypeTwoMessage = R.string.offerTypeTwoMessage;
    public static final int offerTypeZeroMessage = R.string.offerTypeZeroMessage;
    public static final int uncheckedDescription = R.string.uncheckedDescription;

    private StringIds() {
    }
}
