/*
 * Static holder for a one-penny Money value and two strings, a screen name and a button-click key,
 * each also returned by a static getter.
 */
package uk.co.alviro.creditcard.core.utils;

import uk.co.alviro.creditcard.core.base.Money;
import uk.co.alviro.creditcard.core.base.MoneyKt;

public final class OnboardingConstants {
    /**
     * Built once at class load, so every getPrimaryState call returns this same instance.
     */
    private static final Money primaryState = MoneyKt.ofPence(1);
    public static final String passcodeActivationScreen = "PasscodeActivation";
    public static final String buttonClickedKey = "KEY_BUTTON_CLICKED_ID";

    public static final String getButtonClickedKey() {
        return buttonClickedKey;
    }

    public static final Money getPrimaryState() {
        return primaryState;
    }

    public static final String getPasscodeActivationScreen() {
        return passcodeActivationScreen;
    }
}
