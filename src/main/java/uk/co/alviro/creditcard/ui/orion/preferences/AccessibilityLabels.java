/*
 * Maps an on/off state to the string resource id of the matching accessibility label; the public
 * method only delegates to the private one.
 */
package uk.co.alviro.creditcard.ui.orion.preferences;

import com.fd.accessplusecs.aqua.R;

/**
 * Util for accessibility labels.
 * */
public final class AccessibilityLabels {

    public static final int getAccessibilityLabel(boolean enabled) {
        return accessibilityLabelResource(enabled);
    }

    private static final int accessibilityLabelResource(boolean enabled) {
        return enabled ? R.string.accessibility_on : R.string.accessibility_off;
    }
}
