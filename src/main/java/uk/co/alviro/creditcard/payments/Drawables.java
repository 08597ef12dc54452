package uk.co.alviro.creditcard.payments;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class Drawables {
    public static final int back = R.drawable.back;
    public static final int declineIcon = R.drawable.decline_icon;
    public static final int errorIcon = R.drawable.error_icon;
    public static final int greenTick = R.drawable.green_tick;
    public static final int redCross = R.drawable.red_cross;
    public static final int selectAmountIcon = R.drawable.select_amount_icon;

    private Drawables() {
    }
}
