package com.evdedex.messaging.structuredcontent.model.elements;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A structured content element, known by its "type".
 */
public abstract class SimpleElement {
    protected final String mType;

    public SimpleElement(String type) {
        mType = type;
    }

    /** Throws JSONException when "type" is missing. */
    public SimpleElement(JSONObject jsonObject) throws JSONException {
        this(jsonObject.getString("type"));
    }

    public String getType() {
        return mType;
    }
}
