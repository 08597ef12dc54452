package json.model;

import org.json.JSONException;
import org.json.JSONObject;

import visitor.ResponseVisitor;

/**
 * A "navigate" action: the place ("la" latitude, "lo" longitude) it shows.
 */
public class JsonNavigateModel extends JsonModel {
    private final double latitude;
    private final double longitude;

    /** Throws JSONException when "la" or "lo" is missing. */
    public JsonNavigateModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        this.latitude = jsonObject.getDouble("la");
        this.longitude = jsonObject.getDouble("lo");
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public void onUpdate(ResponseVisitor visitor) {
        visitor.visit(this);
    }
}
