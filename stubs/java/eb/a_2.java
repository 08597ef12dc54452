// Stand-in (stubs/): the chat SDK's authentication params under its short name: how the consumer is
// identified and, when authenticated, the host app's auth key; the in-tree SDK's AuthParams.
package eb;

import com.evdedex.infra.auth.LPAuthenticationType;

public class a_2 extends auth.AuthParams {

    /** Without a type the consumer is unauthenticated. */
    public a_2() {
        this(LPAuthenticationType.UN_AUTH);
    }

    public a_2(LPAuthenticationType type) {
        super(type);
    }

    /** Sets the auth key. */
    public a_2 h(String authKey) {
        setAuthKey(authKey);
        return this;
    }

    public LPAuthenticationType getType() {
        return getAuthType();
    }
}
