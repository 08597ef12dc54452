// Stand-in (stubs/): the chat SDK's init callback under its public name, which both the app's old generation
// and chat/EvdeDexChatEngine implement. The SDK itself is outside code.
package com.evdedex.infra.callbacks;

public interface InitEvdeDexCallBack {
    void onInitFailed(Exception e);

    void onInitSucceed();
}
