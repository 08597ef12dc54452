package element.basic;

import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;

import org.json.JSONException;
import org.json.JSONObject;

import element.Element;

/**
 * A "map" element: a place ("la" latitude, "lo" longitude), and the actions of its click.
 */
public class MapElement extends ActionableElement implements Element {
    private final double latitude;
    private final double longitude;

    /** Throws JSONException when "la" or "lo" is missing. */
    public MapElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        latitude = jsonObject.getDouble("la");
        longitude = jsonObject.getDouble("lo");
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
