package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import java.util.ArrayList;

/**
 * A copy behavior a URL row is built with; the action-mode and context-menu behaviors are its
 * kinds.
 */
public abstract class CopyBehavior extends BaseCopyBehavior {
    CopyBehavior(ContextualItemAction contextualItemAction, ArrayList<Integer> selectedPositions, boolean multiSelectable) {
        super(contextualItemAction, selectedPositions, multiSelectable);
    }
}
