// Stand-in (stubs/): the chat SDK's authentication params under their public name, which both the app's old
// generation and chat/EvdeDexChatEngine call: how the consumer is identified and, when authenticated, the host
// app's auth key; the in-tree SDK's AuthParams. The SDK itself is outside code.
package com.evdedex.infra;

public class LPAuthenticationParams extends auth.AuthParams implements android.os.Parcelable {
    public enum LPAuthenticationType { AUTH, SIGN_UP, UN_AUTH }

    /** Without a type the consumer is unauthenticated. */
    public LPAuthenticationParams() {
        this(com.evdedex.infra.auth.LPAuthenticationType.UN_AUTH);
    }

    public LPAuthenticationParams(com.evdedex.infra.auth.LPAuthenticationType type) {
        super(type);
    }

    public LPAuthenticationParams(LPAuthenticationType type) {
        super(com.evdedex.infra.auth.LPAuthenticationType.valueOf(type.name()));
    }

    public com.evdedex.infra.auth.LPAuthenticationType getType() {
        return getAuthType();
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
