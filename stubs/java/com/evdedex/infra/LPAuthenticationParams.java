// Stand-in (stubs/): the chat SDK's authentication params under the public name of its older API, which the
// app's old generation calls; the same as the short-named eb.a_2. The SDK itself is outside code.
package com.evdedex.infra;

public class LPAuthenticationParams extends eb.a_2 {
    public enum LPAuthenticationType { AUTH, SIGN_UP, UN_AUTH }

    public LPAuthenticationParams(LPAuthenticationType type) {
        super(com.evdedex.infra.auth.LPAuthenticationType.valueOf(type.name()));
    }

    public void setAuthKey(String authKey) {
        h(authKey);
    }
}
