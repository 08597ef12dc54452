package resources;

import com.fd.accessplusecs.aqua.R;

/** Integers used under this name; each field is the app resource constant it stands for. */
public final class FeatureIds {
    public static final int featureLevelFlag = R.integer.featureLevelFlag;

    private FeatureIds() {
    }
}
