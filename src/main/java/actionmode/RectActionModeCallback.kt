/*
 * Does the same forwarding as ActionModeCallbackAdapter, but as an ActionMode.Callback2 so that a
 * floating action mode can be positioned. The content rectangle for positioning is taken from
 * SelectionMenuConfig.getRect each time the platform asks for it.
 */
package actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

internal class RectActionModeCallback(private val callback: SelectionMenuConfig) : ActionMode.Callback2() {
  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    return callback.onMenuItemClicked(mode, item)
  }

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return callback.onCreateMenu(mode, menu)
  }

  override fun onDestroyActionMode(mode: ActionMode?) {
    callback.onDestroy()
  }

  override fun onGetContentRect(mode: ActionMode?, view: View?, rect: Rect?) {
    // Each coordinate is converted with toInt, which drops any fraction, and a null rect is left
    // untouched.
    callback.getRect().apply {
      rect?.set(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
    }
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return callback.onPrepareMenu()
  }
}
