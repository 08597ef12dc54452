package resources;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class Drawables {
    public static final int errorIcon = R.drawable.error_icon;
    public static final int passcodeFieldBackground = R.drawable.passcode_field_background;

    private Drawables() {
    }
}
