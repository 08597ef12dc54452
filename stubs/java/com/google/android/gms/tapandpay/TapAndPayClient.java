// Stand-in (stubs/): the wallet (tap and pay) service of the device can't be had here. It holds the
// cards pushed to it in this process; until one is pushed every request fails with "no active wallet".
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/** Client of the wallet service, as handed out by {@link TapAndPay#getClient}. */
public class TapAndPayClient {
    /** The wallet's add-card screen, opened for the result the app reads. */
    public static final String ACTION_PUSH_TOKENIZE = "com.google.android.gms.tapandpay.PUSH_TOKENIZE";
    /** The token's id, as the add-card screen hands it back. */
    public static final String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";
    /** A token the wallet can pay with. */
    static final int TOKEN_STATE_ACTIVE = 5;

    /** The cards in the device's wallet. */
    private static final List<TokenInfo> TOKENS = new ArrayList<>();

    private static <T> Task<T> notAvailable() {
        return Tasks.forException(new ApiException(new Status(TapAndPay.NO_ACTIVE_WALLET, "No active wallet")));
    }

    public Task<String> getEnvironment() {
        return notAvailable();
    }

    public Task<List<TokenInfo>> listTokens() {
        return TOKENS.isEmpty() ? notAvailable() : Tasks.forResult(new ArrayList<>(TOKENS));
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        for (TokenInfo token : TOKENS) {
            if (token.getIssuerTokenId().equals(issuerTokenId)) return Tasks.forResult(new TokenStatus(TOKEN_STATE_ACTIVE, true));
        }
        return notAvailable();
    }

    /** The stand-in's tokens change only when a card is pushed, and it tells nobody. */
    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    /** Adds the card to the wallet and opens the wallet's add-card screen, which hands the token's id back. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        TokenInfo token = new TokenInfo("token-" + (TOKENS.size() + 1));
        TOKENS.add(token);
        activity.startActivityForResult(new Intent(ACTION_PUSH_TOKENIZE).putExtra(EXTRA_ISSUER_TOKEN_ID, token.getIssuerTokenId()), requestCode);
    }
}
