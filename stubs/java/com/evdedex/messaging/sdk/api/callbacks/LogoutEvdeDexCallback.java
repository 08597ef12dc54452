// Stand-in (stubs/): the chat SDK's logout callback under the public name of its older API, which the app's old
// generation implements. The SDK itself is outside code.
package com.evdedex.messaging.sdk.api.callbacks;

public interface LogoutEvdeDexCallback {
    void onLogoutFailed();

    void onLogoutSucceed();
}
