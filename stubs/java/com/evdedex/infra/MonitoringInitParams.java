// Stand-in (stubs/): the chat SDK's monitoring init parameters (the app installation id), under the public
// name that both the app's old generation and chat/EvdeDexChatEngine call. The SDK itself is outside code.
package com.evdedex.infra;

public class MonitoringInitParams {
    private final String appInstallId;

    public MonitoringInitParams(String appInstallId) {
        this.appInstallId = appInstallId;
    }

    public String getAppInstallId() {
        return appInstallId;
    }
}
