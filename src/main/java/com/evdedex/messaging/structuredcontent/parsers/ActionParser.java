/*
 * Turns a JSON array of action objects into BaseAction instances by switching on each entry's
 * "type" string. The result is all-or-nothing: one bad entry makes the whole call return null, and
 * a partial list is never returned. ActionableElement calls this with its click metadata, which
 * reaches only the publishText actions.
 */
package com.evdedex.messaging.structuredcontent.parsers;

import android.support.annotation.Nullable;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.actions.LinkAction;
import com.evdedex.messaging.structuredcontent.model.actions.NavigateAction;
import com.evdedex.messaging.structuredcontent.model.actions.PublishTextAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionParser {
    public static final String TAG = ActionParser.class.getSimpleName();

    /**
     * Returns null for null input, an unknown type, or any JSONException. For example,
     * [{"type":"link",…},{"type":"other"}] yields null rather than a one-element list.
     */
    public static List<BaseAction> parse(JSONArray jsonArray, @Nullable JSONArray metadata) {
        BaseAction baseAction;
        if (jsonArray == null) {
            LPMobileLog.w(TAG, "parse: empty json");
            return null;
        }
        try {
            List<BaseAction> actionsList = new ArrayList<>();
            // Actions keep the array order. An empty array gives an empty list, not null.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String type = jsonObject.getString("type");
                switch (type) {
                    case "link":
                        baseAction = new LinkAction(jsonObject);
                        break;
                    case "navigate":
                        baseAction = new NavigateAction(jsonObject);
                        break;
                    case "publishText":
                        // Every PublishTextAction in one call gets the same metadata reference.
                        baseAction = new PublishTextAction(jsonObject, metadata);
                        break;
                    default:
                        // An unrecognised type aborts the whole parse, so actions already
                        // collected are discarded.
                        return null;
                }
                actionsList.add(baseAction);
            }
            return actionsList;

        } catch (JSONException e) {
            LPMobileLog.w(TAG, "parse: error parsing action. Return null");
            return null;
        }
    }
}
