/*
 * Presents a web page in a Material bottom sheet: a title bar with a close button above a child
 * WebDialogFragment that loads the URL. The page and an auth flag reach the fragment through
 * arguments set by show. They are read lazily, so after recreation they come back from the saved
 * arguments. Expansion is forced twice. onCreateView sets the behavior to expanded and not
 * hideable, and the show listener later expands the sheet container and stretches it to full
 * height. The content itself is capped at 90% of the display height.
 */
package uk.co.alviro.creditcard.ui.main.account_summary.custom_views

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.ui.binding.BottomSheetWebViewBinding
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize
import uk.co.alviro.creditcard.core.ui.webview.WebDialogFragment

class WebViewBottomSheet : BottomSheetDialogFragment() {

    /**
     * Parcelable so it can be stored in the arguments Bundle.
     */
    @Parcelize
    data class WebPage(val title: String, val url: String) : Parcelable

    private var _binding: BottomSheetWebViewBinding? = null
    private val binding get() = _binding!!

    private val webPage: WebPage by lazy {
        // A missing argument falls back to a WebPage with blank fields instead of throwing.
        requireArguments().getParcelable(ARG_WEB_PAGE) ?: WebPage("", "")
    }

    private val requireAuth: Boolean by lazy {
        // Reads as false when the key is absent.
        requireArguments().getBoolean(ARG_AUTH_REQUIRED)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expand the sheet to full height once it is shown
        dialog.setOnShowListener { di ->
            expandBottomSheet(dialog, di)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView runs after onCreateDialog, so the dialog is already the BottomSheetDialog
        // created there.
        val dialog: BottomSheetDialog = dialog as BottomSheetDialog
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        behavior.isHideable = false
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        _binding = BottomSheetWebViewBinding.inflate(LayoutInflater.from(context), container, false)
        binding.contentLayout.apply {
            val param = layoutParams as FrameLayout.LayoutParams
            // Example: a display 2000 pixels tall gives the content 1800 pixels. The height comes
            // from the system display metrics, not from this fragment's resources.
            param.height = (Resources.getSystem().displayMetrics.heightPixels * 0.9).roundToInt()
            layoutParams = param
        }
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = webPage.title
        binding.closeButton.setOnClickListener { onCloseClicked() }

        // Hosting it in the child fragment manager ties the web view to this sheet's lifecycle.
        // Using replace swaps out any restored copy instead of stacking a second one.
        childFragmentManager.commit {
            replace(
                R.id.containerWebView, WebDialogFragment.newInstance(
                    url = webPage.url,
                    fullScreenMode = false,
                    screenTitle = null,
                    openUrlsInExternalBrowser = true,
                    authRequired = requireAuth
                )
            )
        }
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        // The sheet container inside the Material dialog. The cast throws if that view is not
        // found.
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behaviour: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        behaviour.setState(BottomSheetBehavior.STATE_EXPANDED)
        // MATCH_PARENT lets the container fill the window, and requestLayout applies the new
        // height.
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.requestLayout()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    companion object {
        private const val ARG_WEB_PAGE = "ArgWebPage"
        private const val ARG_AUTH_REQUIRED = "AUTH_REQUIRED"

        /**
         * requireAuth defaults to false. The fixed tag names the dialog in the fragment manager.
         */
        fun show(fragmentManager: FragmentManager, page: WebPage, requireAuth: Boolean = false) {
            WebViewBottomSheet().apply {
                arguments = bundleOf(ARG_WEB_PAGE to page, ARG_AUTH_REQUIRED to requireAuth)
            }.show(fragmentManager, "WebViewBottomSheet")
        }
    }
}
