package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

/**
 * Callbacks a copy behavior fires when the user copies, shares, deletes or follows a link.
 */
public interface ContextualItemAction {
    public void onCopy(String text);

    public void onAction(String path, Action action);

    public void onDelete(String path);

    public void onLinkClicked(String link, boolean isRichContentMessage, BaseViewHolder.LinkType linkType);

    public void onTextSelected(String text, boolean selectable, android.view.View view);

    public enum Action {
        SHARE, OPEN
    }
}
