// Stand-in (stubs/): a request to add a card to the device's wallet, which can't be had here.
package com.google.android.gms.tapandpay.issuer;

/** The card to add: its opaque data, network, provider, name, last digits and holder's address. */
public final class PushTokenizeRequest {
    byte[] opaquePaymentCard;
    int network;
    int tokenServiceProvider;
    String displayName;
    String lastDigits;
    UserAddress userAddress;

    private PushTokenizeRequest() {
    }

    public static final class Builder {
        private final PushTokenizeRequest request = new PushTokenizeRequest();

        public Builder setOpaquePaymentCard(byte[] value) { request.opaquePaymentCard = value; return this; }

        public Builder setNetwork(int value) { request.network = value; return this; }

        public Builder setTokenServiceProvider(int value) { request.tokenServiceProvider = value; return this; }

        public Builder setDisplayName(String value) { request.displayName = value; return this; }

        public Builder setLastDigits(String value) { request.lastDigits = value; return this; }

        public Builder setUserAddress(UserAddress value) { request.userAddress = value; return this; }

        public PushTokenizeRequest build() {
            return request;
        }
    }
}
