package res;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class ColorResources {
    public static final int radio_text_checked = R.color.radio_text_checked;
    public static final int radio_text_default = R.color.radio_text_default;
    public static final int radio_text_error = R.color.radio_text_error;

    private ColorResources() {
    }
}
