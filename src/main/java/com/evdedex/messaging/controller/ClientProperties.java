package com.evdedex.messaging.controller;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the app tells the messaging server about itself when it opens a connection: the host app's
 * id and version and the device's platform.
 */
public class ClientProperties {

    private String appId;
    private String appVersion;

    public ClientProperties() {
        this(null, null);
    }

    public ClientProperties(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }

    /** Forgets the host app's id and version, as after a logout. */
    public void clear() {
        appId = null;
        appVersion = null;
    }

    /**
     * The properties as the JSON text of the connection header, for the given brand.
     */
    public String getValue(String brandId) {
        try {
            return new JSONObject()
                    .put("appId", appId)
                    .put("appVersion", appVersion)
                    .put("brandId", brandId)
                    .put("os", "ANDROID")
                    .put("osVersion", Build.VERSION.RELEASE)
                    .put("deviceModel", Build.MODEL)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
