package selection

import android.app.Activity

/**
 * Gives the activity that hosts the conversation list, for menus and action modes.
 */
interface ActivityProvider {
    fun getActivity(): Activity
}
