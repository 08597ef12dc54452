// Stand-in (stubs/): the chat SDK's init properties under their public name, which both the app's old
// generation and chat/EvdeDexChatEngine call: brand id, app id, monitoring params and the init callback. The
// SDK itself is outside code.
package com.evdedex.infra;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

public class InitEvdeDexProperties {
    private final String brandId;
    private final String appId;
    private final MonitoringInitParams monitoringParams;
    private final InitEvdeDexCallBack callback;

    public InitEvdeDexProperties(String brandId, String appId, MonitoringInitParams monitoringParams,
                                 InitEvdeDexCallBack callback) {
        this.brandId = brandId;
        this.appId = appId;
        this.monitoringParams = monitoringParams;
        this.callback = callback;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getAppId() {
        return appId;
    }

    /** The init callback as the messaging layer's delegate. */
    public config.ConfigDelegate asConfigDelegate() {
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
