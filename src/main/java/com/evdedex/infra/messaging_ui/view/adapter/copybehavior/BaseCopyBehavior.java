/*
 * Holds the state shared by the copy behaviors and the abstract operations a list adapter calls on
 * them. The constructor keeps the caller's selectedPositions list itself, or creates an empty one
 * for null, so that field is never null afterwards. The activity provider and selection callback
 * are set afterwards through setters; until then they are null.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;

import app.profile.ChatItem;

import selection.ActivityProvider;
import selection.SelectionCallback;

public abstract class BaseCopyBehavior {
    protected ContextualItemAction itemAction;
    protected ArrayList<Integer> selectedPositions;
    protected boolean multiSelectable;
    protected ActivityProvider activityProvider;
    protected SelectionCallback selectionCallback;


    BaseCopyBehavior(ContextualItemAction contextualItemAction, ArrayList<Integer> selectedPositions, boolean multiSelectable) {
        itemAction = contextualItemAction;
        this.multiSelectable = multiSelectable;
        if (selectedPositions != null) {
            this.selectedPositions = selectedPositions;
        } else {
            this.selectedPositions = new ArrayList<>();
        }
    }

    public ContextualItemAction getItemAction() {
        return itemAction;
    }

    /**
     * An item counts as a file only if it is non-null, has a non-empty file name and path, and its
     * path does not contain "VOICE". A null item is never copyable.
     */
    protected boolean isCopyable(ChatItem chatItem) {
        return (chatItem != null && !TextUtils.isEmpty(chatItem.getFileName())
                && !TextUtils.isEmpty(chatItem.getFilePath())
                && !chatItem.getFilePath().contains("VOICE"));
    }

    public void setActivityProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    public void setSelectionCallback(SelectionCallback selectionCallback) {
        this.selectionCallback = selectionCallback;
    }


    public abstract void bindViewHolder(int position, BaseViewHolder holder, ChatItem item);

    public abstract boolean isFileSelectionActive();

    public abstract ArrayList<Integer> getSelectedPositions();

    public abstract View.OnClickListener createClickListener(int position, BaseViewHolder holder, ChatItem item);

    public abstract View.OnLongClickListener createLongClickListener(int position, BaseViewHolder holder, ChatItem item);

    public abstract boolean isSelectable();

    public abstract void disableLongClickable(RecyclerView.ViewHolder holder);

    public abstract void restoreSelectionMode();
}
