package uk.co.alviro.creditcard.payments;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class Colors {
    public static final int button = R.color.button;
    public static final int buttonBackground = R.color.buttonBackground;
    public static final int buttonContent = R.color.buttonContent;
    public static final int buttonDisabledText = R.color.buttonDisabledText;
    public static final int buttonText = R.color.buttonText;
    public static final int divider = R.color.divider;
    public static final int error = R.color.error;
    public static final int errorHighlightedButtonColor = R.color.errorHighlightedButtonColor;
    public static final int link = R.color.link;
    public static final int otherAmountHighlightedButtonColor = R.color.otherAmountHighlightedButtonColor;
    public static final int secondaryText = R.color.secondaryText;

    private Colors() {
    }
}
