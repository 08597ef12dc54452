package res;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class DrawableResources {
    public static final int radio_button_default = R.drawable.radio_button_default;
    public static final int radio_button_error = R.drawable.radio_button_error;

    private DrawableResources() {
    }
}
