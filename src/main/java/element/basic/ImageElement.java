package element.basic;

import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;

import org.json.JSONException;
import org.json.JSONObject;

import element.Element;

/**
 * An "image" element: the image's url and caption, and the actions of its click.
 */
public class ImageElement extends ActionableElement implements Element {
    private final String url;
    private final String caption;

    /** Throws JSONException when "url" is missing; the caption may be empty. */
    public ImageElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        url = jsonObject.getString("url");
        caption = jsonObject.optString("caption", "");
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }
}
