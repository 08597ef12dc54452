package app.viewmodel;

import com.fd.accessplusecs.aqua.BR;

/**
 * Data-binding field ids of the card art model. The card art binding has no per-property ids, so
 * each change refreshes the whole model (BR._all).
 */
public final class CardArtPropertyKeys {
    public static final int CARD_LAST_FOUR_NUMBER = BR._all;
    public static final int CARD_TEXT_COLOR = BR._all;
    public static final int CARD_IMAGE = BR._all;
    public static final int OVERLAY_IMAGE = BR._all;
    public static final int ERROR_IMAGE = BR._all;
    public static final int SHOW_ERROR_IMAGE = BR._all;
    public static final int SHOW_OVERLAY_IMAGE = BR._all;

    private CardArtPropertyKeys() {
    }
}
