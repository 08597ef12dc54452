package app.viewmodel;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class CardArtDrawables {
    public static final int CARD_BACKGROUND = R.drawable.card_background;
    public static final int CARD_PLACEHOLDER = R.drawable.card_placeholder;
    public static final int ERROR_CLOSED = R.drawable.error_closed;
    public static final int ERROR_OVERLIMIT = R.drawable.error_overlimit;
    public static final int OVERLAY_FROZEN = R.drawable.overlay_frozen;

    private CardArtDrawables() {
    }
}
