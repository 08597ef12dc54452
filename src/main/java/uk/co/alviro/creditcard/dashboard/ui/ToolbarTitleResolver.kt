/*
 * Sets an activity's toolbar from a Bundle, showing either the brand logo with no title and no up
 * button, or a text title with the logo hidden and the up button shown.
 */
package uk.co.alviro.creditcard.dashboard.ui

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import com.fd.accessplusecs.aqua.R
import javax.inject.Inject

class ToolbarTitleResolver @Inject constructor() {
  companion object {
    /**
     * Stored under EXTRA_TITLE_RESOURCE to request the logo instead of a title.
     */
    const val SHOW_LOGO = -1
    const val EXTRA_TITLE_RESOURCE = "extra_title_resource"
    const val EXTRA_TITLE_STRING = "extra_title_String"
  }

  private fun showLogo(activity: AppCompatActivity) {
    activity.supportActionBar?.let {
      // Unlike setStringTitle, this lookup is not null-safe, so the layout must contain
      // toolbarBrandLogo when the logo is requested.
      val toolBarImage = activity.findViewById<ImageView>(R.id.toolbarBrandLogo)
      it.title = ""
      toolBarImage.visibility = View.VISIBLE
      it.setDisplayHomeAsUpEnabled(false)
    }
  }

  private fun setStringTitle(activity: AppCompatActivity, title: String) {
    activity.supportActionBar?.let {
      activity.findViewById<ImageView>(R.id.toolbarBrandLogo)?.visibility = View.GONE
      it.setDisplayHomeAsUpEnabled(true)
      it.title = title
    }
  }

  fun setTitle(activity: AppCompatActivity, bundle: Bundle) {
    // getInt returns 0 when the key is missing.
    val titleResource = bundle.getInt(EXTRA_TITLE_RESOURCE)
    val stringTitle = bundle.getString(EXTRA_TITLE_STRING)

    // Order of precedence: the logo marker, then a string title, then the resource id. Example: a
    // bundle with only EXTRA_TITLE_STRING "Help" yields titleResource 0, which is not SHOW_LOGO,
    // so the title becomes "Help".
    when {
      titleResource == SHOW_LOGO -> showLogo(activity)
      stringTitle != null -> setStringTitle(activity, stringTitle)
      else -> setStringTitle(activity, activity.getString(titleResource))
    }
  }
}
