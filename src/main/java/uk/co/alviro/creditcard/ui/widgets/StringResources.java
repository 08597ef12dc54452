package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class StringResources {
    public static final int defaultLastUpdatedDate = R.string.defaultLastUpdatedDate;
    public static final int maxScoreText = R.string.maxScoreText;
    public static final int minScoreText = R.string.minScoreText;
    public static final int pointsChange = R.string.pointsChange;
    public static final int pointsDownDescription = R.string.pointsDownDescription;
    public static final int pointsUpDescription = R.string.pointsUpDescription;
    public static final int scoreDescription = R.string.scoreDescription;
    public static final int scoreWithChangeDescription = R.string.scoreWithChangeDescription;
    public static final int titleContentDescription = R.string.titleContentDescription;
    public static final int transItemDefValue = R.string.transItemDefValue;

    private StringResources() {
    }
}
