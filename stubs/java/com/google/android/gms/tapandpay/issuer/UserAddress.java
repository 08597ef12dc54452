// Stand-in (stubs/): the card holder's address sent with a card to the device's wallet, which
// can't be had here.
package com.google.android.gms.tapandpay.issuer;

/** Address of the card holder, built with {@link #newBuilder()}. */
public final class UserAddress {
    String address1 = "", address2 = "", countryCode = "", locality = "", administrativeArea = "",
            name = "", phoneNumber = "", postalCode = "";

    private UserAddress() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final UserAddress address = new UserAddress();

        public Builder setAddress1(String value) { address.address1 = value; return this; }

        public Builder setAddress2(String value) { address.address2 = value; return this; }

        public Builder setCountryCode(String value) { address.countryCode = value; return this; }

        public Builder setLocality(String value) { address.locality = value; return this; }

        public Builder setAdministrativeArea(String value) { address.administrativeArea = value; return this; }

        public Builder setName(String value) { address.name = value; return this; }

        public Builder setPhoneNumber(String value) { address.phoneNumber = value; return this; }

        public Builder setPostalCode(String value) { address.postalCode = value; return this; }

        public UserAddress build() {
            return address;
        }
    }
}
