package com.evdedex.infra.messaging_ui;

import com.evdedex.infra.callbacks.InitEvdeDexCallBack;

/**
 * What the messaging UI is initialized with: the brand and app ids and the app's init callback.
 */
public class MessagingUiInitData {
    private final String brandId;
    private final String appId;
    private final InitEvdeDexCallBack initCallBack;

    public MessagingUiInitData(String brandId, String appId, InitEvdeDexCallBack initCallBack) {
        this.brandId = brandId;
        this.appId = appId;
        this.initCallBack = initCallBack;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getAppId() {
        return appId;
    }

    public InitEvdeDexCallBack getInitCallBack() {
        return initCallBack;
    }
}
