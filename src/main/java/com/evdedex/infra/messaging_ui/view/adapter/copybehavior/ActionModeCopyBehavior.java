/*
 * Runs a multi-select copy mode over chat list rows. Binding a row attaches tap and long-press
 * listeners and restores its selected look. A long press starts the mode, and taps then toggle
 * rows in and out of it. Each change updates a position-keyed map of selected content plus the
 * shared selectedPositions list, then picks which menu items show. The system ActionMode drives
 * the contextual toolbar through this class's callbacks, and its copy, share and delete items hand
 * the selection to itemAction. Ending the mode clears both selection stores.
 */
package com.evdedex.infra.messaging_ui.view.adapter.copybehavior;

import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import java.io.File;
import java.util.ArrayList;

import app.profile.ChatItem;

import logging.SchedulerLogger;

import messaging.ui.wrapper.ColorIds;
import com.fd.accessplusecs.aqua.R;

public class ActionModeCopyBehavior extends CopyBehavior implements ActionMode.Callback, MenuItem.OnMenuItemClickListener {
    private static final String TAG = ActionModeCopyBehavior.class.getSimpleName();
    private MenuItem copyMenuItem;
    private MenuItem moreMenuItem;
    private ActionMode actionMode;
    /**
     * Keyed by adapter position; each value is a File for file items, otherwise the holder's text
     * content. SparseArray keeps its keys in ascending order, so iteration follows list order.
     */
    private SparseArray<Object> selectedItems = new SparseArray<>();
    /**
     * True from the moment the mode is requested until it is turned off; isSelectable returns it,
     * and onCreateActionMode refuses to build the toolbar while it is false.
     */
    private boolean selectionActive = false;

    public ActionModeCopyBehavior(ContextualItemAction contextualItemAction, ArrayList<Integer> selectedPositions, boolean multiSelectable) {
        super(contextualItemAction, selectedPositions, multiSelectable);

    }

    /**
     * Works only while the mode is on. A null item always passes, but a non-null item must pass
     * isCopyable, so non-file items are ignored. The view's selected flag is flipped first because
     * recordSelection reads it.
     */
    private void toggleItemSelection(int position, BaseViewHolder holder, ChatItem item) {
        if (isSelectable()) { // are we already in action mode?
            if (item != null && !isCopyable(item)) { //is this one of the copyable items
                return;
            }
            holder.itemView.setSelected(!holder.itemView.isSelected());
            recordSelection(position, holder, item);
        }
    }

    /**
     * Starts the mode for the long-pressed row and returns true, consuming the long press. It
     * returns false if the mode is already on or the item is a non-null non-file item.
     */
    private boolean startSelection(int position, BaseViewHolder holder, ChatItem item) {
        if (!isSelectable()) { // are we already in action mode?
            if (item != null && !isCopyable(item)) { //is this one of the copyable items
                return false;
            }
            setActionModeActive(true);
            holder.itemView.setSelected(true);
            recordSelection(position, holder, item);
            return true;
        }
        return false;
    }

    private void bindLongClickListener(final int position, final BaseViewHolder holder, final ChatItem item) {
        holder.setItemLongClickListener(view -> handleLongPress(position, holder, item, view));
    }

    /**
     * The early return stops a second startActionMode call while the mode is on, and a repeated
     * finish while it is off.
     */
    private void setActionModeActive(boolean active) {
        if (selectionActive == active) {
            return;
        }
        // The flag must be set before startActionMode, because the system then calls
        // onCreateActionMode, which checks isSelectable.
        selectionActive = active;
        if (selectionActive) {
            activityProvider.getActivity().startActionMode(ActionModeCopyBehavior.this);
        } else {
            // finish leads to onDestroyActionMode, whose clearSelection calls back in here; the
            // flag is already false by then, so that call returns early.
            if (actionMode != null) {
                actionMode.finish();
            }
        }
        SchedulerLogger.INSTANCE.debug(TAG, "set Selectable : " + active);

    }

    /**
     * Runs on every rebind, so a recycled view gets its selected look from stored state, not from
     * its previous row.
     */
    private void bindSelectionState(int position, BaseViewHolder holder, ChatItem item) {
        // if selection is not null - the user is in selection mode and need selects all the items that are in selection state
        if (selectedPositions != null && selectedPositions.size() != 0) {
            // A saved position is re-recorded so selectedItems gets this row's content again, for
            // example after restoreSelectionMode rebuilt the mode from saved positions only.
            if (selectedPositions.contains(position)) {
                holder.itemView.setSelected(true);
                recordSelection(position, holder, item);
                return;
            }
            updateMenuItems();
        }
        holder.itemView.setSelected(isPositionSelected(position));
    }


    /**
     * Reads the view's selected flag, which the caller has just set, and adds or removes the
     * position in both stores. The contains check keeps selectedPositions free of duplicates.
     */
    private void recordSelection(int position, BaseViewHolder holder, ChatItem item) {
        boolean isSelected = holder.itemView.isSelected();
        Object object = isCopyable(item) ? new File(item.getFilePath()) : holder.getTextContent();
        if (isSelected) {
            selectedItems.put(position, object);
            if (!selectedPositions.contains(position)) {
                selectedPositions.add(position);
            }
        } else {
            selectedItems.delete(position);
            // The cast to Integer picks remove(Object), so this drops the value rather than the
            // element at that index.
            selectedPositions.remove((Integer) position);
        }
        updateMenuItems();
    }

    private void clearSelection() {
        selectedItems.clear();
        selectedPositions.clear();
        setActionModeActive(false);
    }

    /**
     * Does nothing until onCreateActionMode has stored actionMode. For example, one text row shows
     * only Copy, one file row shows only More (share and delete), a file among two or more rows
     * hides both, and an empty selection ends the mode.
     */
    private void updateMenuItems() {
        if (actionMode != null) {
            if (selectedPositions.size() == 0) {
                setActionModeActive(false);
            } else if (selectedPositions.size() == 1 && hasFileSelection()) {
                copyMenuItem.setVisible(false);
                moreMenuItem.setVisible(true);
            } else if (selectedPositions.size() > 1 && hasFileSelection()) {
                copyMenuItem.setVisible(false);
                moreMenuItem.setVisible(false);

            } else {
                copyMenuItem.setVisible(true);
                moreMenuItem.setVisible(false);
            }
        }
    }

    /**
     * Joins the selected values in ascending position order with newlines between them, so rows 5
     * and 2 give row 2's text, a newline, then row 5's text. A File value appears as its path
     * string.
     */
    private String getSelectedText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectedItems.size(); i++) {
            SchedulerLogger.INSTANCE.debug(TAG, "mSelectedPositions.keyAt(i) = " + selectedItems.keyAt(i));
            builder.append(selectedItems.get(selectedItems.keyAt(i)));

            // Separate the selected items with line breaks
            if (i < selectedItems.size() - 1) {
                builder.append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * When the two stores hold different counts, for example saved positions not rebound yet, it
     * cannot inspect the content and answers with multiSelectable. Otherwise it reports whether
     * any selected value is a File.
     */
    private boolean hasFileSelection() {
        if (selectedItems.size() != selectedPositions.size()) {
            return multiSelectable;
        }
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if ((selectedItems.get(selectedItems.keyAt(i)) instanceof File)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only entries in selectedItems count; a position that is only in selectedPositions reads as
     * unselected.
     */
    private boolean isPositionSelected(int position) {
        return selectedItems.get(position) != null;
    }

    private void handleClick(int position, BaseViewHolder holder, ChatItem item, View view) {
        toggleItemSelection(position, holder, item);
    }

    private boolean handleLongClick(int position, BaseViewHolder holder, ChatItem item, View view) {
        return startSelection(position, holder, item);
    }

    private void handleTapClick(int position, BaseViewHolder holder, ChatItem item, View view) {
        toggleItemSelection(position, holder, item);
    }

    /**
     * Used by the listener from bindLongClickListener; handleLongClick is the same path for
     * createLongClickListener.
     */
    private boolean handleLongPress(int position, BaseViewHolder holder, ChatItem item, View view) {
        return startSelection(position, holder, item);
    }

    public void bindClickListener(final int position, final BaseViewHolder holder, final ChatItem item) {
        holder.setItemClickListener(view -> handleTapClick(position, holder, item, view));
    }

    @Override
    public void bindViewHolder(int position, BaseViewHolder holder, ChatItem item) {
        bindLongClickListener(position, holder, item);
        bindClickListener(position, holder, item);
        bindSelectionState(position, holder, item);
    }

    @Override
    public boolean isFileSelectionActive() {
        return hasFileSelection();
    }

    @Override
    public ArrayList<Integer> getSelectedPositions() {
        // Returns the live list that this class changes, not a copy.
        return selectedPositions;
    }

    @Override
    public View.OnClickListener createClickListener(int position, BaseViewHolder holder, ChatItem item) {
        return view -> handleClick(position, holder, item, view);
    }

    @Override
    public View.OnLongClickListener createLongClickListener(int position, BaseViewHolder holder, ChatItem item) {
        return view -> handleLongClick(position, holder, item, view);
    }

    @Override
    public boolean isSelectable() {
        return selectionActive;
    }

    @Override
    public void disableLongClickable(RecyclerView.ViewHolder holder) {
        holder.itemView.setLongClickable(false);
    }

    /**
     * Restarts the mode only if saved positions exist. selectedItems stays empty until those rows
     * are bound again.
     */
    @Override
    public void restoreSelectionMode() {
        if (selectedPositions.size() > 0) {
            setActionModeActive(true);
        }
    }

    /**
     * Handles clicks or taps on the action mode's buttons.
     *
     * @param actionMode The action mode calling this.
     * @param menuItem   The clicked MenuItem.
     * @return True if the click was consumed.
     */
    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.copyActionId) {
            // Copy joins all selected values, sends the text to itemAction, and then finishes the
            // mode, which clears the selection.
            String content = getSelectedText();
            itemAction.onCopy(content);
            actionMode.finish();
            return true;
        } else if (menuItem.getItemId() == R.id.moreActionId) {
            // More only opens its submenu; share and delete are handled in onMenuItemClick.
            return true;
        }
        return false;
    }


    /**
     * Called to inflate and populate the contextual toolbar the first time it starts.
     *
     * @param actionMode The ActionMode to inflate.
     * @param menu       The menu to use.
     * @return true if selection is active and the action mode should be shown.
     */
    @Override
    public boolean onCreateActionMode(final ActionMode actionMode, Menu menu) {
        // Returning false here stops the mode from starting, so the toolbar appears only after
        // setActionModeActive(true).
        if (isSelectable()) {
            this.actionMode = actionMode;
            selectionCallback.onActionModeStarted();

            activityProvider.getActivity().getMenuInflater().inflate(ColorIds.copyActionMenu, menu);
            copyMenuItem = menu.findItem(R.id.copyActionId);
            moreMenuItem = menu.findItem(R.id.moreActionId);
            // Share and delete sit inside More's submenu, so they get this class as a plain item
            // listener instead of going through onActionItemClicked.
            moreMenuItem.getSubMenu().findItem(R.id.shareActionId).setOnMenuItemClickListener(this);
            moreMenuItem.getSubMenu().findItem(R.id.deleteActionId).setOnMenuItemClickListener(this);
            return true;
        }
        return false;
    }


    /**
     * Called to refresh an action mode's action menu whenever it is invalidated.
     *
     * @param actionMode The ActionMode to refresh.
     * @param menu       The menu to use.
     * @return false (nothing done).
     */
    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returning false tells the system the menu was not changed here; visibility is set
        // directly in updateMenuItems.
        return false;
    }


    /**
     * Called to clean up the action mode UI when the action mode is finished.
     *
     * @param actionMode The ActionMode being destroyed.
     */
    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Runs however the mode ends, including the Copy action and the system closing the bar. It
        // empties both stores and resets the flag through setActionModeActive(false).
        clearSelection();
        selectionCallback.onActionModeEnded();
        this.actionMode = null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (selectedItems.size() == 0) {
            return false;
        }
        // Acts on the value at the lowest selected position, cast to File. More is shown only when
        // that position holds a file.
        File file = (File) selectedItems.get(selectedItems.keyAt(0));
        if (file != null) {
            if (item.getItemId() == R.id.shareActionId) {
                itemAction.onAction(file.getPath(), ContextualItemAction.Action.SHARE);
                return true;
            } else if (item.getItemId() == R.id.deleteActionId) {
                itemAction.onDelete(file.getPath());
                return true;
            }
        }
        return false;
    }
}
