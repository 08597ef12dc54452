package resources;

import com.fd.accessplusecs.aqua.R;

/** Booleans used under this name; each field is the app resource constant it stands for. */
public final class FlagIds {
    public static final int largeTextFlag = R.bool.largeTextFlag;

    private FlagIds() {
    }
}
