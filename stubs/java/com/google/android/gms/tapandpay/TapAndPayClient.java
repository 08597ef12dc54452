// Stand-in (stubs/): the wallet (tap and pay) service of the device can't be had here. Every
// request fails with "no active wallet" and no card is ever added to a wallet.
package com.google.android.gms.tapandpay;

import android.app.Activity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** Client of the wallet service, as handed out by {@link TapAndPay#getClient}. */
public class TapAndPayClient {

    private static <T> Task<T> notAvailable() {
        return Tasks.forException(new ApiException(new Status(TapAndPay.NO_ACTIVE_WALLET, "No active wallet")));
    }

    public Task<String> getEnvironment() {
        return notAvailable();
    }

    public Task<List<TokenInfo>> listTokens() {
        return notAvailable();
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return notAvailable();
    }

    /** Without a wallet, the tokens never change, so the listener is never called. */
    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    /** Without a wallet there is nothing to add the card to: no result comes back. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    }
}
