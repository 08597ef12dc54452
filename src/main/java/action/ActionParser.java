/*
 * Turns a JSON array of action objects into a list of JsonModel instances, one per element and in
 * the same order. parse reads each element's "type" string, maps it to an int code, then picks the
 * model class from that code, and publishText models also receive the shared publishTextContent
 * array. A null input array, any element with an unknown type, or any JSONException makes it
 * return null rather than a partial list, so callers must treat null as failure of the whole
 * batch.
 */
package action;

import id.SdkLogger;
import json.model.JsonLinkModel;
import json.model.JsonModel;
import json.model.JsonNavigateModel;
import json.model.JsonObjectWrapper;
import json.model.JsonPublishTextModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActionParser
{
    /**
     * Internal codes that only route between the two switches in parse; they are never read from
     * or written to JSON.
     */
    private static final int ACTION_LINK = 0;
    private static final int ACTION_NAVIGATE = 1;
    private static final int ACTION_PUBLISH_TEXT = 2;
    private static final int ACTION_DATE_PICKER = 3;
    private static final int ACTION_SCHEDULE_SLOT_LIST = 4;

    public static List<JsonModel> parse(JSONArray jsonActions, JSONArray publishTextContent)
    {
        if (jsonActions == null)
        {
            SdkLogger.instance.error("ActionParser", "parse: empty json");
            return null;
        }

        try
        {
            List<JsonModel> actionModelArray = new ArrayList<>();

            for (int i = 0; i < jsonActions.length(); i++)
            {
                JSONObject actionObject = jsonActions.getJSONObject(i);

                // getString throws JSONException when an element has no "type", which reaches the
                // catch below and makes the whole call return null.
                String jsonActionType = actionObject.getString("type");

                int actionType;
                switch(jsonActionType)
                {
                    case "navigate":
                        actionType = ACTION_NAVIGATE;
                        break;
                    case "link":
                        actionType = ACTION_LINK;
                        break;
                    case "publishText":
                        actionType = ACTION_PUBLISH_TEXT;
                        break;
                    case "scheduleSlotList":
                        actionType = ACTION_SCHEDULE_SLOT_LIST;
                        break;
                    case "datePicker":
                        actionType = ACTION_DATE_PICKER;
                        break;
                    default:
                        // An unrecognised type string ends the whole parse without logging and
                        // drops models already built; for example, types "link" then "foo" give
                        // null, not a one-item list.
                        return null;
                }

                JsonModel model;
                switch (actionType)
                {
                    case ACTION_LINK:
                        model = new JsonLinkModel(actionObject);
                        break;

                    case ACTION_NAVIGATE:
                        model = new JsonNavigateModel(actionObject);
                        break;

                    case ACTION_PUBLISH_TEXT:
                        model = new JsonPublishTextModel(actionObject, publishTextContent);
                        break;

                    // scheduleSlotList and datePicker have no model of their own, so the raw
                    // action object is kept inside a JsonObjectWrapper.
                    case ACTION_SCHEDULE_SLOT_LIST:
                        model = new JsonObjectWrapper(actionObject);
                        break;

                    case ACTION_DATE_PICKER:
                        model = new JsonObjectWrapper(actionObject);
                        break;

                    default:
                        // Should never reach here. If we do, it means we need to handle a new action type.
                        return null;
                }

                actionModelArray.add(model);
            }

            return actionModelArray;
        }
        catch (JSONException e)
        {
            SdkLogger.instance.error("ActionParser", "parse: error parsing action. Return null " + e);
            return null;
        }
    }
}
