/*
 * Builds a plain Android view tree from a structured content JSON message and adds it to a
 * container that is set beforehand. render parses the root element, then view walks it depth
 * first, turning containers into LinearLayouts and leaf elements into text views, buttons, image
 * views or a coordinate text, with clicks routed through clickable. Each text put on screen is
 * also gathered in one shared builder, which render turns into the container's content
 * description, so setContainer must come before render.
 */
package rendering;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdedex.lp_structured_content.logger.SCLogLevel;
import com.evdedex.lp_structured_content.logger.SCLogListener;
import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;
import com.evdedex.messaging.structuredcontent.model.actions.LinkAction;
import com.evdedex.messaging.structuredcontent.model.elements.ActionableElement;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import action.ElementParser;
import element.Element;
import element.basic.ButtonElement;
import element.basic.ImageElement;
import element.basic.MapElement;
import element.basic.TextElement;
import element.layout.ContainerElement;
import handlers.ActionHandler;
import handlers.LinkHandler;
import imageload.PageScrollCallback;

/**
 * Plain stand-in for the structured content library's renderer. Renders a structured content
 * message into plain views: text as text, buttons as buttons, images loaded through the callback,
 * containers as rows or columns. A click hands the element's link actions to the link handler and
 * its other actions to the action handler. The container's content description becomes the texts
 * shown, for accessibility.
 */
public class StructuredContentRenderer {
    private final Context context;
    private final ActionHandler actionHandler;
    private final LinkHandler linkHandler;
    private final PageScrollCallback callback;
    /**
     * Not final: it stays null until setContainer is called, and render uses it without a check.
     */
    private ViewGroup container;
    private SCLogListener logListener;
    /**
     * Shared by every render call; render clears it first, so only the latest message's texts
     * reach the description.
     */
    private final StringBuilder description = new StringBuilder();

    public StructuredContentRenderer(Context context, ActionHandler actionHandler, LinkHandler linkHandler, PageScrollCallback callback) {
        this.context = context;
        this.actionHandler = actionHandler;
        this.linkHandler = linkHandler;
        this.callback = callback;
    }

    public void setLogListener(SCLogListener logListener) {
        this.logListener = logListener;
    }

    /** True for content with nothing to show: a container without elements. */
    public boolean shouldHide(JSONObject json) {
        return ElementParser.Companion.isValidContainer(json);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    /** Throws JSONException when the content's root element can't be parsed. */
    public void render(JSONObject json) throws JSONException {
        // A null root means the parser knew no element for this JSON; the error names the JSON's
        // "type" value.
        Element root = ElementParser.Companion.parseElement(json);
        if (root == null) {
            throw new JSONException("Unknown structured content: " + json.optString("type"));
        }
        description.setLength(0);
        // view(root) fills description while it builds, so it must run before the next line reads
        // the description; e.g. a text "Hi" and a button "OK" leave "Hi OK ", which is trimmed to
        // "Hi OK".
        container.addView(view(root));
        container.setContentDescription(description.toString().trim());
        log(SCLogLevel.DEBUG, "render: rendered " + root.getType());
    }

    /**
     * Recursive: children keep their JSON order inside the layout. An image's caption goes only to
     * that image's own description, not to the container's.
     */
    private View view(Element element) {
        if (element instanceof ContainerElement) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(((ContainerElement) element).isHorizontal() ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            for (Element child : ((ContainerElement) element).getElements()) {
                layout.addView(view(child));
            }
            return layout;
        }
        if (element instanceof TextElement) {
            return text(new TextView(context), ((TextElement) element).getText());
        }
        if (element instanceof ButtonElement) {
            return clickable(text(new Button(context), ((ButtonElement) element).getTitle()), (ButtonElement) element);
        }
        if (element instanceof ImageElement) {
            ImageView image = new ImageView(context);
            image.setContentDescription(((ImageElement) element).getCaption());
            callback.loadImage(image, ((ImageElement) element).getUrl());
            return clickable(image, (ImageElement) element);
        }
        // Every element not matched above is taken as a map and shown as its coordinates, e.g.
        // latitude 51.5 and longitude -0.12 give "51.5, -0.12".
        MapElement map = (MapElement) element;
        return clickable(text(new TextView(context), map.getLatitude() + ", " + map.getLongitude()), map);
    }

    /**
     * Also records the text, followed by a space, for the container's content description.
     */
    private TextView text(TextView view, String text) {
        view.setText(text);
        description.append(text).append(' ');
        return view;
    }

    /**
     * Actions are read when the view is clicked, not when the listener is bound. A null list is
     * only logged; otherwise every action runs in list order, links with their URI and the rest
     * through the action handler.
     */
    private View clickable(View view, final ActionableElement element) {
        view.setOnClickListener(v -> {
            List<BaseAction> actions = element.getActions();
            if (actions == null) {
                log(SCLogLevel.INFO, "onClick: element has no actions");
                return;
            }
            for (BaseAction action : actions) {
                if (action instanceof LinkAction) {
                    linkHandler.onLinkClicked(((LinkAction) action).getUri());
                } else {
                    actionHandler.onAction(action);
                }
            }
        });
        return view;
    }

    /**
     * Logging is skipped until setLogListener gives a listener.
     */
    private void log(SCLogLevel level, String message) {
        if (logListener != null) {
            logListener.log(level, message);
        }
    }
}
