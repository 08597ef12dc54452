// Stand-in (stubs/): the chat SDK's logout callback under its public name, which both the app's old generation
// and chat/EvdeDexChatEngine implement. The SDK itself is outside code.
package com.evdedex.messaging.sdk.api.callbacks;

public interface LogoutEvdeDexCallback {
    void onLogoutFailed();

    void onLogoutSucceed();
}
