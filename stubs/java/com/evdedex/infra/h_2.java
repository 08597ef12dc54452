// Stand-in (stubs/): the chat SDK's init properties under its short name: brand id, app id, monitoring
// params and the init callback. The SDK itself is outside code.
package com.evdedex.infra;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

public class h_2 {
    private final String brandId;
    private final String appId;
    private final MonitoringInitParams monitoringParams;
    private final InitEvdeDexCallBack callback;

    public h_2(String brandId, String appId, MonitoringInitParams monitoringParams, InitEvdeDexCallBack callback) {
        this.brandId = brandId;
        this.appId = appId;
        this.monitoringParams = monitoringParams;
        this.callback = callback;
    }

    /** The brand id. */
    public String a() {
        return brandId;
    }

    /** The app id. */
    public String b() {
        return appId;
    }

    /** The init callback as the messaging layer's delegate. */
    public config.ConfigDelegate c() {
        return new config.ConfigDelegate() {
            @Override
            public void onInitFailed(Exception e) {
                if (callback != null) {
                    callback.onInitFailed(e);
                }
            }

            @Override
            public void onInitSucceed() {
                if (callback != null) {
                    callback.onInitSucceed();
                }
            }
        };
    }

    public MonitoringInitParams getMonitoringParams() {
        return monitoringParams;
    }

    public InitEvdeDexCallBack getCallback() {
        return callback;
    }
}
