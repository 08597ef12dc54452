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

    /** A tap on a consumer message: its link target, whether it has links, and the message's id. */
    public void onItemClick(String link, boolean hasLinks, String messageId);

    /** Opens a link of a message; the same as a tap on that link. */
    public default void openUrl(String link, boolean isRichContentMessage, BaseViewHolder.LinkType linkType) {
        onLinkClicked(link, isRichContentMessage, linkType);
    }

    public enum Action {
        SHARE, OPEN
    }
}
