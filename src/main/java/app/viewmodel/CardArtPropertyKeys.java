package app.viewmodel;

/**
 * Data-binding field ids of the card art model. The card art binding has no per-property ids, so
 * each change refreshes the whole model: 0 is data binding's BR._all.
 */
public final class CardArtPropertyKeys {
    private static final int ALL = 0;

    public static final int CARD_LAST_FOUR_NUMBER = ALL;
    public static final int CARD_TEXT_COLOR = ALL;
    public static final int CARD_IMAGE = ALL;
    public static final int OVERLAY_IMAGE = ALL;
    public static final int ERROR_IMAGE = ALL;
    public static final int SHOW_ERROR_IMAGE = ALL;
    public static final int SHOW_OVERLAY_IMAGE = ALL;

    private CardArtPropertyKeys() {
    }
}
