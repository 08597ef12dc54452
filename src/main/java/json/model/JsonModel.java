package json.model;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ResponseVisitor;

/**
 * A model parsed from one JSON object of a structured content response, known by its "type".
 */
public abstract class JsonModel {
    protected final String type;

    /** Throws JSONException when "type" is missing. */
    public JsonModel(JSONObject jsonObject) throws JSONException {
        this.type = jsonObject.getString("type");
    }

    public String getType() {
        return type;
    }

    /** Lets the visitor update this model. */
    public abstract void onUpdate(ResponseVisitor visitor);
}
