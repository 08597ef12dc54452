package handlers;

import com.evdedex.messaging.structuredcontent.model.actions.BaseAction;

/**
 * Runs the actions of a clicked structured content element (publish a text, navigate), other than
 * links.
 */
public interface ActionHandler {
    void onAction(BaseAction action);
}
