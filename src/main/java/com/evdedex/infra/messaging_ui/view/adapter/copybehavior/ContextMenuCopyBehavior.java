/*
 * Offers copy, share and delete through a per-row context menu instead of a selection mode.
 * Binding a row registers a context-menu listener. When the menu is built, rows without an item
 * get only Copy of the holder's text. File items get Share and Delete on their path, with Copy
 * hidden. Each choice goes straight to itemAction. The selection-related methods report that no
 * selection exists.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.profile.ChatItem;

import messaging.ui.wrapper.ColorIds;
import com.fd.accessplusecs.aqua.R;

public class ContextMenuCopyBehavior extends CopyBehavior {

    public ContextMenuCopyBehavior(ContextualItemAction contextualItemAction, ArrayList<Integer> selectedPositions,
                                   boolean multiSelectable) {
        super(contextualItemAction, selectedPositions, multiSelectable);

    }

    private void registerContextMenu(BaseViewHolder holder, ChatItem item) {
        // The lambda keeps this row's holder and item, so a rebind replaces the listener and the
        // menu always reflects the current row.
        holder.itemView.setOnCreateContextMenuListener((menu, view, menuInfo) ->
                ContextMenuCopyBehavior.this.onCreateContextMenu(holder, item, menu, view, menuInfo));
    }

    private boolean onShareMenuItem(ChatItem item, MenuItem menuItem) {
        itemAction.onAction(item.getFilePath(), ContextualItemAction.Action.SHARE);
        return true;
    }


    private boolean onDeleteMenuItem(ChatItem item, MenuItem menuItem) {
        itemAction.onDelete(item.getFilePath());
        return true;
    }

    private boolean onCopyMenuItem(String content, MenuItem menuItem) {
        itemAction.onCopy(content);
        return true;
    }

    private void onCreateContextMenu(BaseViewHolder holder, ChatItem item, ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // With no activity provider set, no menu is inflated, so nothing is offered for this
        // press.
        if (activityProvider != null) {
            // The text is read when the menu opens, not at bind time, so Copy gets the text the
            // view holds at that moment.
            String content = holder.getTextContent();
            activityProvider.getActivity().getMenuInflater().inflate(ColorIds.copyContextMenu, menu);
            if (item == null) {
                menu.findItem(R.id.copyContextId).setOnMenuItemClickListener(menuItem -> onCopyMenuItem(content, menuItem));
                menu.findItem(R.id.copyContextId).setVisible(true);
                menu.findItem(R.id.shareContextId).setVisible(false);
                menu.findItem(R.id.deleteContextId).setVisible(false);

            } else {
                // A non-null item that is not a file gets no listeners here, so its items keep the
                // visibility the menu resource gives them.
                if (isCopyable(item)) {
                    menu.findItem(R.id.shareContextId).setVisible(true);
                    menu.findItem(R.id.shareContextId).setOnMenuItemClickListener(menuItem -> onShareMenuItem(item, menuItem));
                    menu.findItem(R.id.deleteContextId).setVisible(true);
                    menu.findItem(R.id.deleteContextId).setOnMenuItemClickListener(menuItem -> onDeleteMenuItem(item, menuItem));
                    menu.findItem(R.id.copyContextId).setVisible(false);
                }
            }
        }
    }

    @Override
    public void bindViewHolder(int position, BaseViewHolder holder, ChatItem item) {
        registerContextMenu(holder, item);
    }


    @Override
    public boolean isFileSelectionActive() {
        return false;
    }

    @Override
    public ArrayList<Integer> getSelectedPositions() {
        // Returns null, not an empty list, so callers must check for it.
        return null;
    }

    @Override
    public View.OnClickListener createClickListener(int position, BaseViewHolder holder, ChatItem item) {
        return null;
    }

    @Override
    public View.OnLongClickListener createLongClickListener(int position, BaseViewHolder holder, ChatItem item) {
        // The listener returns false, so the long press is not consumed and the view goes on to
        // show the context menu registered just before.
        registerContextMenu(holder, item);
        return (view -> false);
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void disableLongClickable(RecyclerView.ViewHolder holder) {

    }

    @Override
    public void restoreSelectionMode() {

    }
}
