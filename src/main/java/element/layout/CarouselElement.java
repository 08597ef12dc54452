package element.layout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A "carousel": cards (its "elements") side by side.
 */
public class CarouselElement extends ContainerElement {

    public CarouselElement(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
    }

    @Override
    public boolean isHorizontal() {
        return true;
    }
}
