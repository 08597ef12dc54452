// Stand-in (stubs/): the chat SDK's init properties under the public name of its older API, which the app's
// old generation calls; the same as the short-named h_2. The SDK itself is outside code.
package com.evdedex.infra;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

public class InitEvdeDexProperties extends h_2 {
    public InitEvdeDexProperties(String brandId, String appId, MonitoringInitParams monitoringParams,
                                 InitEvdeDexCallBack callback) {
        super(brandId, appId, monitoringParams, callback);
    }
}
