// Stand-in (stubs/): a token of the device's wallet, which can't be had here; the stand-in
// client lists the cards pushed to it.
package com.google.android.gms.tapandpay.issuer;

/** A card token held in the wallet. */
public final class TokenInfo {
    private final String issuerTokenId;

    public TokenInfo(String issuerTokenId) {
        this.issuerTokenId = issuerTokenId;
    }

    public String getIssuerTokenId() {
        return issuerTokenId;
    }
}
