package uk.co.alviro.creditcard.ui.orion.tips;

import android.os.Bundle;

/**
 * Identifies a tip; passed in a bundle under the "TipDetailFragment.EXTRA_TIP_TYPE" key.
 */
public enum TipType {
    DIRECT_DEBIT,
    ACCOUNT_SUMMARY,
    MAKING_PAYMENTS,
    MY_ACCOUNT,
    SPENDING_CAPS;

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Stored as Serializable under this literal key, so readers must use the same string.
        bundle.putSerializable("TipDetailFragment.EXTRA_TIP_TYPE", this);
        return bundle;
    }
}
