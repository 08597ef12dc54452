// Stand-in (stubs/): the chat SDK's authentication params under the public name of its older API, which the
// app's old generation calls; the same as the short-named eb.a_2. The SDK itself is outside code.
package com.evdedex.infra;

public class LPAuthenticationParams extends eb.a_2 implements android.os.Parcelable {
    public enum LPAuthenticationType { AUTH, SIGN_UP, UN_AUTH }

    public LPAuthenticationParams(LPAuthenticationType type) {
        super(com.evdedex.infra.auth.LPAuthenticationType.valueOf(type.name()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The params travel in the intent that opens the conversation screen. */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(getType().name());
        dest.writeString(getAuthKey());
    }

    public static final Creator<LPAuthenticationParams> CREATOR = new Creator<LPAuthenticationParams>() {
        @Override
        public LPAuthenticationParams createFromParcel(android.os.Parcel in) {
            LPAuthenticationParams params = new LPAuthenticationParams(LPAuthenticationType.valueOf(in.readString()));
            params.setAuthKey(in.readString());
            return params;
        }

        @Override
        public LPAuthenticationParams[] newArray(int size) {
            return new LPAuthenticationParams[size];
        }
    };
}
