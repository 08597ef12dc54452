package com.evdedex.api.response.model;

import org.json.JSONArray;

/**
 * Delivery status update info under its plain name; the same thing as g_2.
 */
public class DeliveryStatusUpdateInfo extends g_2 {
    public DeliveryStatusUpdateInfo(JSONArray metadata) {
        super(metadata);
    }
}
