package element.basic;

import com.evdedex.messaging.structuredcontent.model.elements.SimpleElement;

import org.json.JSONException;
import org.json.JSONObject;

import element.Element;

/**
 * A "text" element: the text it shows.
 */
public class TextElement extends SimpleElement implements Element {
    private final String text;

    /** Throws JSONException when "text" is missing. */
    public TextElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        text = jsonObject.getString("text");
    }

    public String getText() {
        return text;
    }
}
