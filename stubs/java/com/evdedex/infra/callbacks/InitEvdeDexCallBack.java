// Stand-in (stubs/): the chat SDK's init callback under the public name of its older API, which the app's old
// generation implements. The SDK itself is outside code.
package com.evdedex.infra.callbacks;

public interface InitEvdeDexCallBack {
    void onInitFailed(Exception e);

    void onInitSucceed();
}
