package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

/** Booleans used under this name; each field is the app resource constant it stands for. */
public final class BooleanIds {
    public static final int show_url_preview = R.bool.show_url_preview;

    private BooleanIds() {
    }
}
