/*
 * Adapts a SelectionMenuConfig to the platform ActionMode.Callback by forwarding the create,
 * click, prepare and destroy events to it. Because onPrepareMenu returns false, prepare never
 * reports the menu as updated.
 */
package actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

internal class ActionModeCallbackAdapter(private val callback: SelectionMenuConfig) : ActionMode.Callback {
  override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
    return callback.onMenuItemClicked(mode, item)
  }

  override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return callback.onCreateMenu(mode, menu)
  }

  override fun onDestroyActionMode(mode: ActionMode?) {
    callback.onDestroy()
  }

  override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
    return callback.onPrepareMenu()
  }
}
