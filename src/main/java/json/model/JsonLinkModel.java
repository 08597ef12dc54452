package json.model;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ResponseVisitor;

/**
 * A "link" action: the uri it opens.
 */
public class JsonLinkModel extends JsonModel {
    private final String uri;

    /** Throws JSONException when "uri" is missing. */
    public JsonLinkModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.uri = jsonObject.getString("uri");
    }

    public String getUri() {
        return uri;
    }

    @Override
    public void onUpdate(ResponseVisitor visitor) {
        visitor.visit(this);
    }
}
