/*
 * Base for structured-content elements that can carry a "click" block. Constructing from JSON
 * first lets SimpleElement read its fields, then reads the optional click metadata and its
 * actions. The actions come from ActionParser and are then reordered by a static comparator.
 * Subclasses can override parseClick or parseActions, but the metadata must be set before actions
 * are parsed, because every PublishTextAction captures it.
 */
package com.evdedex.messaging.structuredcontent.model.elements;

import android.support.annotation.Nullable;

import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;
import com.evdedex.messaging.structuredcontent.parsers.ActionParser;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionableElement extends SimpleElement {
    public static final String TAG = "ActionableElement";
    protected JSONArray mMetadata;
    protected List<BaseAction> mActionList;
    /**
     * Returns -1 whenever the first argument is a PublishTextAction and 0 otherwise.
     * Collections.sort is stable, so pairs that compare as 0 keep their JSON order.
     */
    private static Comparator<BaseAction> comparator = new Comparator<BaseAction>() {
        @Override
        public int compare(BaseAction baseAction1, BaseAction baseAction2) {
            if (baseAction1 instanceof PublishTextAction) {
                return -1;
            }
            return 0;
        }
    };

    public ActionableElement(String type) {
        super(type);
    }

    public ActionableElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        parseClick(jsonObject);
    }

    /**
     * With no "click" object, both mMetadata and mActionList stay null.
     */
    protected void parseClick(JSONObject jsonObject) {
        JSONObject click = jsonObject.optJSONObject("click");
        if (click == null) {
            return;
        }
        // This must run before parseActions, because ActionParser hands this array to each
        // PublishTextAction it builds.
        mMetadata = click.optJSONArray("metadata");
        parseActions(click);
    }

    protected void parseActions(JSONObject jsonObject) {
        JSONArray actionsJson = jsonObject.optJSONArray("actions");
        if (actionsJson != null) {
            // This can be null if any entry has an unknown type or bad JSON, so callers of
            // getActions must handle null.
            mActionList = ActionParser.parse(actionsJson, mMetadata);

            // Sorting is skipped for null lists and for lists with only one action, since there is
            // nothing to reorder.
            if (mActionList != null && mActionList.size() > 1) {
                Collections.sort(mActionList, comparator);
            }
        }
    }

    public List<BaseAction> getActions() {
        return mActionList;
    }

    @Nullable
    public JSONArray getMetadata() {
        return mMetadata;
    }
}
