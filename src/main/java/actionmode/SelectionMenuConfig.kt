/*
 * Holds the content rectangle and up to four optional actions for a text-selection menu.
 * onCreateMenu adds a menu item only for each action that is set, using ids 0 to 3, and
 * onMenuItemClicked maps those same ids back to the actions, so the two id sets must stay in step.
 * The setters can replace the actions or the rectangle at any time. A changed action is seen at
 * the next click or menu creation, and a changed rectangle at the next content-rect request.
 */
package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.functions.Action
import geometry.ContentRect

class SelectionMenuConfig(
  private var rect: ContentRect = ContentRect.empty(),
  private var copyAction: Action<Unit>? = null,
  private var pasteAction: Action<Unit>? = null,
  private var cutAction: Action<Unit>? = null,
  private var selectAllAction: Action<Unit>? = null,
) {
  fun getRect(): ContentRect {
    return rect
  }

  fun onDestroy() {}

  fun onMenuItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    // The item must be non-null or a NullPointerException is thrown. An unknown id returns false,
    // so the event stays unhandled.
    when (item!!.itemId) {
      0 -> copyAction?.invoke()
      1 -> pasteAction?.invoke()
      2 -> cutAction?.invoke()
      3 -> selectAllAction?.invoke()
      else -> return false
    }

    // Closes the action mode after a handled click.
    mode?.finish()

    return true
  }

  fun onCreateMenu(mode: ActionMode?, menu: Menu?): Boolean {
    // Both arguments must be non-null, otherwise an IllegalArgumentException is thrown.
    requireNotNull(menu)
    requireNotNull(mode)

    if (copyAction != null) {
      // Each item uses group 0, with its id and order both equal to the action's index, and shows
      // in the bar when there is room.
      menu.add(0, 0, 0, android.R.string.copy)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    if (pasteAction != null) {
      menu.add(0, 1, 1, android.R.string.paste)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    if (cutAction != null) {
      menu.add(0, 2, 2, android.R.string.cut)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }
    if (selectAllAction != null) {
      menu.add(0, 3, 3, android.R.string.selectAll)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    // Returning true lets the action mode start even when no action is set and the menu is empty.
    return true
  }

  fun onPrepareMenu(): Boolean {
    return false
  }

  fun setCopyAction(action: Action<Unit>?) {
    this.copyAction = action
  }

  fun setCutAction(action: Action<Unit>?) {
    this.cutAction = action
  }

  fun setPasteAction(action: Action<Unit>?) {
    this.pasteAction = action
  }

  fun setSelectAllAction(action: Action<Unit>?) {
    this.selectAllAction = action
  }

  fun setRect(rect: ContentRect) {
    this.rect = rect
  }
}
