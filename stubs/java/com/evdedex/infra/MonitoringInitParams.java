// Stand-in (stubs/): the chat SDK's monitoring init parameters under the public name of its older API, which
// the app's old generation calls; the same as the short-named l_2. The SDK itself is outside code.
package com.evdedex.infra;

public class MonitoringInitParams extends l_2 {
    public MonitoringInitParams(String appInstallId) {
        super(appInstallId);
    }
}
