package com.evdedex.api.response.model;

import org.json.JSONArray;

/**
 * Delivery status update info: the metadata (a JSON array) that travels with a published event,
 * e.g. the click metadata of a structured content button.
 */
public class DeliveryStatusUpdateInfo {
    private final JSONArray metadata;

    public DeliveryStatusUpdateInfo(JSONArray metadata) {
        this.metadata = metadata;
    }

    /** The metadata; null when there is none. */
    public JSONArray getMetadata() {
        return metadata;
    }
}
