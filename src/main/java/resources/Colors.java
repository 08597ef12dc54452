package resources;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class Colors {
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int error = R.color.error;
    public static final int warning = R.color.warning;

    private Colors() {
    }
}
