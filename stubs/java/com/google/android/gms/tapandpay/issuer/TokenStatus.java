// Stand-in (stubs/): the status of a wallet token; the wallet can't be had here, so the
// stand-in client reports it for the cards pushed to it.
package com.google.android.gms.tapandpay.issuer;

/** State of one token, and whether it is the wallet's selected card. */
public final class TokenStatus {
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    public int getTokenState() {
        return tokenState;
    }

    public boolean isSelected() {
        return selected;
    }
}
