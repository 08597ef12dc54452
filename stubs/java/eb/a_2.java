// Stand-in (stubs/): the chat SDK's authentication params under its short name: how the consumer is
// identified and, when authenticated, the host app's auth key. The SDK itself is outside code.
package eb;

import com.evdedex.infra.auth.LPAuthenticationType;

public class a_2 {
    private final LPAuthenticationType type;
    private String authKey;

    /** Without a type the consumer is unauthenticated. */
    public a_2() {
        this(LPAuthenticationType.UN_AUTH);
    }

    public a_2(LPAuthenticationType type) {
        this.type = type;
    }

    /** Sets the auth key. */
    public a_2 h(String authKey) {
        this.authKey = authKey;
        return this;
    }

    public LPAuthenticationType getType() {
        return type;
    }

    public String getAuthKey() {
        return authKey;
    }
}
