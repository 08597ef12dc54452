package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;

import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An action of a structured content element's click ("link", "navigate", "publishText").
 */
public abstract class BaseAction {
    protected final String mType;

    /** Throws JSONException when "type" is missing. */
    public BaseAction(JSONObject jsonObject) throws JSONException {
        mType = jsonObject.getString("type");
    }

    public String getType() {
        return mType;
    }

    /** What a click does, for the brand the message came from. */
    public abstract OnActionClickListener getOnClickListener(Context context, String brandId);

    public abstract void accept(ElementVisitor visitor);
}
