/*
 * Turns a nullable SectionItem into a BipDeeplinkTarget, returning ACCOUNT_SUMMARY whenever no
 * more specific target applies.
 */
package app.ui.deeplink;

import androidx.annotation.Nullable;

import uk.co.alviro.creditcard.bip.BipDeeplinkTarget;
import uk.co.alviro.creditcard.model.data.SectionItem;

/**
 * This class is responsible for mapping {@link SectionItem} to {@link BipDeeplinkTarget}.
 */

public final class DeeplinkTargetMapper {
    public final BipDeeplinkTarget toDeeplinkTarget(@Nullable SectionItem sectionItem) {
        BipDeeplinkTarget result;
        if (sectionItem == null) {
            result = null;
        } else {
            // If getSection() returns null, the switch throws NullPointerException. CONTACT_US and
            // FAQS both give HELP_AND_SUPPORT, and MAKE_A_PAYMENT gives PAYMENT_CALCULATOR. Any
            // section not listed, such as INBOX, falls to default and gets ACCOUNT_SUMMARY.
            switch (sectionItem.getSection()) {
                case BIP_TIPS:
                    result = BipDeeplinkTarget.TIPS;
                    break;
                case BIP_SPENDING_CAPS:
                    result = BipDeeplinkTarget.SPENDING_CAP;
                    break;
                case BIP_ACCOUNT_SUMMARY:
                    result = BipDeeplinkTarget.ACCOUNT_SUMMARY;
                    break;
                case MAKE_A_PAYMENT:
                    result = BipDeeplinkTarget.PAYMENT_CALCULATOR;
                    break;
                case CONTACT_US:
                case FAQS:
                    result = BipDeeplinkTarget.HELP_AND_SUPPORT;
                    break;
                case TRUSTED_RETAILERS:
                    result = BipDeeplinkTarget.TRUSTED_RETAILERS;
                    break;
                default:
                    result = BipDeeplinkTarget.ACCOUNT_SUMMARY;
            }
        }
        // Every switch branch assigns a non-null constant, so this only fires for a null
        // sectionItem, which therefore also yields ACCOUNT_SUMMARY.
        if (result == null) {
            result = BipDeeplinkTarget.ACCOUNT_SUMMARY;
        }
        return result;
    }
}
