package uk.co.alviro.creditcard.ui.main.account_summary.adapter;

/**
 * The four values cover every combination of clickable and dismissible, each exactly once.
 */
public enum CarouselBannerItem$Mode {

    /**
     * When the banner is not clickable nor dismissible
     */
    NONE,

    /**
     * When the banner is not dismissible
     */
    CLICKABLE,

    /**
     * When the banner is not clickable
     */
    DISMISSIBLE,

    /**
     * When the banner is clickable and dismissible
     */
    CLICKABLE_AND_DISMISSIBLE

}
