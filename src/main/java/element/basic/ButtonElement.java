package element.basic;

import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;

import org.json.JSONException;
import org.json.JSONObject;

import element.Element;

/**
 * A "button" element: its title, and the actions of its click.
 */
public class ButtonElement extends ActionableElement implements Element {
    private final String title;

    /** Throws JSONException when "title" is missing. */
    public ButtonElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        title = jsonObject.getString("title");
    }

    public String getTitle() {
        return title;
    }
}
