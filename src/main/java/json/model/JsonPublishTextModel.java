package json.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import visitor.ResponseVisitor;

/**
 * A "publishText" action: the text it sends, with the click metadata that goes along.
 */
public class JsonPublishTextModel extends JsonModel {
    private final String text;
    private final JSONArray metadata;

    /** Throws JSONException when "text" is missing; metadata may be null. */
    public JsonPublishTextModel(JSONObject jsonObject, JSONArray metadata) throws JSONException {
        super(jsonObject);
        this.text = jsonObject.getString("text");
        this.metadata = metadata;
    }

    public String getText() {
        return text;
    }

    public JSONArray getMetadata() {
        return metadata;
    }

    @Override
    public void onUpdate(ResponseVisitor visitor) {
        visitor.visit(this);
    }
}
