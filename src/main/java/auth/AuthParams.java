/*
 * Makes consumer authentication settings Parcelable: the authentication type, an optional auth key
 * and the event-name list held by the parent class. A null type becomes UN_AUTH in the
 * constructor, so writeToParcel can always write its name. CREATOR must read the three values back
 * in the same order writeToParcel wrote them.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.infra.auth.LPAuthenticationType;

import java.util.List;

/**
 * How a consumer authenticates to a brand's messaging: the type (authenticated, sign-up or
 * unauthenticated), the host app's auth key (code or token), and the Event Manager events to report.
 */
public class AuthParams extends authparams.AuthParams implements Parcelable {
    private final LPAuthenticationType authType;
    private String authKey;

    public AuthParams(LPAuthenticationType authType) {
        this(authType, null);
    }

    public AuthParams(LPAuthenticationType authType, List<String> eventNames) {
        super(eventNames);
        this.authType = authType == null ? LPAuthenticationType.UN_AUTH : authType;
    }

    public LPAuthenticationType getAuthType() {
        return authType;
    }

    public String getAuthKey() {
        return authKey;
    }

    /**
     * Returns this so the key can be set in the same expression that builds the object, as
     * createFromParcel does.
     */
    public AuthParams setAuthKey(String authKey) {
        this.authKey = authKey;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(authType.name());
        dest.writeString(authKey);
        dest.writeStringList(eventNames());
    }

    public static final Creator<AuthParams> CREATOR = new Creator<AuthParams>() {
        @Override
        public AuthParams createFromParcel(Parcel in) {
            // valueOf throws if the string names no constant of LPAuthenticationType.
            LPAuthenticationType type = LPAuthenticationType.valueOf(in.readString());
            String authKey = in.readString();
            return new AuthParams(type, in.createStringArrayList()).setAuthKey(authKey);
        }

        @Override
        public AuthParams[] newArray(int size) {
            return new AuthParams[size];
        }
    };
}
