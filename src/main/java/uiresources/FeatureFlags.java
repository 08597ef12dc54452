package uiresources;

import com.fd.accessplusecs.aqua.R;

/** Feature switches used under this name; each field is the app resource constant it stands for. */
public final class FeatureFlags {
    public static final int COPY_TEXT = R.bool.sdk_copy_text;

    private FeatureFlags() {
    }
}
