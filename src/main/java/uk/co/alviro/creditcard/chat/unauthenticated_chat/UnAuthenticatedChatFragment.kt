/*
 * Shows chat in a bottom-sheet dialog that is expanded and stretched to full height when it is
 * shown. When the view is created, it sets the title from the app name and asks ChatManager for a
 * chat fragment. Once a fragment arrives, it adds it to the container, sends the optional error
 * engagement attribute taken from the arguments, and registers for push notifications. The view
 * model pauses chat earlier, at attach.
 */
package uk.co.alviro.creditcard.chat.unauthenticated_chat

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.adapters.BuildConfigInfoProvider
import com.fd.accessplusecs.aqua.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.AbstractLayoutBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.chat.ErrorEngagementAttribute
import uk.co.alviro.creditcard.core.ui.base.BaseBottomSheetDialogFragment
import uk.co.alviro.creditcard.core.utils.chat.ChatManager

/**
 * A full-height bottom sheet that hosts the chat fragment provided by [ChatManager].
 **/
internal class UnAuthenticatedChatFragment : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var chatManager: ChatManager

    @Inject
    internal lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    private var binding: AbstractLayoutBinding? = null
    private val viewModel: UnAuthenticatedChatViewModel by viewModels { viewModelFactory }
    /**
     * Read once from the arguments set by newInstance. A missing or null value leaves it null,
     * which skips the error engagement step.
     */
    private val engagementAttribute: String? by lazy { requireArguments().getString(ArgEngagementAttribute) }

    private fun requireBinding(): AbstractLayoutBinding = binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is looked up in the show listener rather than here, once the dialog is
        // displayed.
        bottomSheetDialog.setOnShowListener { di -> configureBottomSheet(bottomSheetDialog, di) }
        return bottomSheetDialog
    }

    private fun configureBottomSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The expanded state skips the collapsed peek height, and MATCH_PARENT followed by
        // requestLayout makes the sheet fill the screen instead of wrapping its content.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.requestLayout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists, so ChatManager is paused before showChat is called in
        // onViewCreated.
        viewModel.initChat()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractLayoutBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here. requireBinding throws
        // if called outside the span from onCreateView to onDestroyView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenView()
        with(requireBinding()) {
            logoImage.setOnClickListener(::onCloseClicked)

            titleText.text = getString(R.string.unauthenticated_chat_title, buildConfigInfoProvider.appName)
            titleText.contentDescription =
                getString(R.string.unauthenticated_chat_title_description, buildConfigInfoProvider.appName)
        }
        // The callback may receive null. In that case nothing is added, no attribute is sent, and
        // push registration does not happen.
        chatManager.showChat(getString(R.string.chat_account)) {
            if (it != null) {
                childFragmentManager
                    .beginTransaction()
                    .add(R.id.chat_container, it)
                    .commit()
                if (engagementAttribute != null) {
                    // The same attribute string fills both fields of the error description.
                    val errorEngagement = ErrorEngagementAttribute(
                        error = ErrorEngagementAttribute.ErrorDescription(
                            engagementAttribute!!,
                            engagementAttribute!!
                        )
                    )
                    viewModel.sendErrorEngagementAttributes(errorEngagement)
                }
                viewModel.registerForPushNotifications()
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object {
        private const val ArgEngagementAttribute = "ArgEngagementAttribute"

        /**
         * Defaults to no attribute. The value is stored in the fragment arguments under
         * ArgEngagementAttribute, so it survives fragment recreation.
         */
        internal fun newInstance(engagementAttribute: String? = null): UnAuthenticatedChatFragment {
            return UnAuthenticatedChatFragment().apply {
                this.arguments = bundleOf(ArgEngagementAttribute to engagementAttribute)
            }
        }
    }
}
