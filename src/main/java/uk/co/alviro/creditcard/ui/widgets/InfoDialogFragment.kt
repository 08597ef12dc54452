/*
 * Shows a full-screen, frameless dialog with a title, an optional image at the end of the title,
 * and a body layout, all taken from the arguments bundle that one of the two companion factories
 * builds. onCreate copies the bundle into fields and sets the style. onCreateView then inflates
 * the shared frame, adds the body layout into its content container and wires the close button to
 * dismiss. The keys the factories write must match the keys onCreate reads.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.fd.accessplusecs.aqua.R

/*
    Creates a full screen dialog with a title, close button, and inflates a content layout.
 */
class InfoDialogFragment : DialogFragment() {

    private var title: String? = null
    /**
     * Stays 0 when the fragment comes from newInstance, because that factory writes no image key
     * and Bundle.getInt returns 0 for a missing key.
     */
    @DrawableRes
    private var imageRes = 0

    @LayoutRes
    private var layoutRes = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments?.getString("title")
        imageRes = arguments?.getInt("imageTitle") ?: 0
        layoutRes = arguments?.getInt("layout") ?: 0
        // The style is set here, before the dialog is created, so the dialog is built with the
        // full-screen theme and no frame.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_fragment_info, container, false)

        // Add layout to content container view
        view.findViewById<ViewGroup>(R.id.content_infodialog).addView(
                View.inflate(context, layoutRes, null)
        )

        // Close button
        val closeButton = view.findViewById<ImageView>(R.id.button_infodialog_close)
        val titleText = view.findViewById<TextView>(R.id.text_infodialog_title)
        titleText.text = title.toString()
        // Only the end slot gets a drawable, and 0 means none there, so a dialog from newInstance
        // shows a plain title.
        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, imageRes, 0)
        closeButton.setOnClickListener {
            dismiss()
        }

        return view
    }

    companion object {
        fun newInstance(title: String, layout: Int): InfoDialogFragment {
            val frag = InfoDialogFragment()
            val args = Bundle().apply {
                putString("title", title)
                putInt("layout", layout)
            }
            frag.arguments = args
            return frag
        }

        fun newInstanceWithImage(title: String, imageTitle: Int, layout: Int): InfoDialogFragment {
            val frag = InfoDialogFragment()
            val args = Bundle().apply {
                putString("title", title)
                putInt("imageTitle", imageTitle)
                putInt("layout", layout)
            }
            frag.arguments = args
            return frag
        }
    }
}
