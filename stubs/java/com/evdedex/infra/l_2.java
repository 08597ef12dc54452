// Stand-in (stubs/): the chat SDK's monitoring init parameters under its short name (the app installation
// id). The SDK itself is outside code.
package com.evdedex.infra;

public class l_2 {
    private final String appInstallId;

    public l_2(String appInstallId) {
        this.appInstallId = appInstallId;
    }

    public String getAppInstallId() {
        return appInstallId;
    }
}
