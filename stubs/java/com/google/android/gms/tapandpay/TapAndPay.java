// Stand-in (stubs/): the wallet (tap and pay) service of the device can't be had here, and no
// registry serves its library. The client this hands out holds the cards pushed to it in this
// process and answers "not available" (no active wallet) until one is.
package com.google.android.gms.tapandpay;

import android.app.Activity;

/** Entry point of the wallet service. */
public final class TapAndPay {
    /** Status code of a failed request when the device has no active wallet. */
    public static final int NO_ACTIVE_WALLET = 15002;

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient();
    }

    /** Told when the wallet's tokens change. */
    public interface DataChangedListener {
        void onDataChanged();
    }
}
