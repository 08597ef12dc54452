/*
 * A horizontal container whose children come from "replies" rather than "elements".
 */
package element.layout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "quickReplies": a row of reply buttons (its "replies").
 */
public class QuickRepliesElement extends ContainerElement {

    public QuickRepliesElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    /**
     * ContainerElement's constructor calls this, so the override applies while super runs.
     */
    @Override
    protected String childrenKey() {
        return "replies";
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }
}
