package element.layout;

import com.evdedex.messaging.structuredcontent.model.elements.SimpleElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import action.ElementParser;
import element.Element;

/**
 * A "vertical" or "horizontal" container: its child elements, in order. Children of unknown types
 * are left out.
 */
public class ContainerElement extends SimpleElement implements Element {
    private final List<Element> elements;

    /** Throws JSONException when the children's array (see childrenKey) is missing. */
    public ContainerElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        JSONArray children = jsonObject.getJSONArray(childrenKey());
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < children.length(); i++) {
            Element child = ElementParser.Companion.parseElement(children.getJSONObject(i));
            if (child != null) {
                list.add(child);
            }
        }
        elements = Collections.unmodifiableList(list);
    }

    /** The key of the children's array. */
    protected String childrenKey() {
        return "elements";
    }

    public List<Element> getElements() {
        return elements;
    }

    public boolean isHorizontal() {
        return "horizontal".equals(mType);
    }
}
