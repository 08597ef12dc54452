/*
 * Shows the consent bottom sheet, which starts compact with accept-all and manage-settings
 * buttons. Manage settings expands the sheet to full height, shows the expanded body with its
 * checkbox, and swaps in a save button. Every accept or save action goes to the view model, which
 * stores the choice and sets a LiveData flag. The fragment dismisses when that flag turns true,
 * and then posts a fragment result under a fixed key. Dagger injects the factory in onAttach,
 * before the view model is first used.
 */
package uk.co.alviro.ico_consent

import com.fd.accessplusecs.aqua.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.IcoConsentBottomSheetBinding
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setVisible
import app.viewmodel.MapViewModelFactory

class IcoConsentBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The tag is null, so the sheet can't be found by tag later; callers learn that it has
         * closed through the fragment result instead.
         */
        fun show(fragmentManager: FragmentManager) {
            IcoConsentBottomSheetFragment().show(fragmentManager, null)
        }
    }

    // region Private
    private var _binding: IcoConsentBottomSheetBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    // endregion

    // region Extended
    override fun getTheme() = R.style.IcoConsentBottomSheetTheme
    // endregion

    // region injected properties

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The view model is created lazily on first access in onViewCreated, which comes after the
     * factory is injected in onAttach.
     */
    private val viewModel: IcoConsentViewModel by viewModels {
        viewModelFactory
    }
    // endregion

    // region lifecycle observers
    private fun handleShouldDismiss(shouldDismiss: Boolean) {
        // The LiveData starts as false, so the first emission does nothing. Only true dismisses.
        if (shouldDismiss) {
            dismiss()
        }
    }
    // endregion

    // region UI actions
    private fun onAcceptAllClick(view: View) {
        viewModel.saveConsent(true)
    }

    private fun onManageSettingsClick(view: View) {
        setupBottomSheet()
    }

    private fun onAcceptClick(view: View) {
        // The expanded body's own accept button grants consent whatever the checkbox shows, the
        // same as accept all.
        viewModel.saveConsent(true)
    }

    private fun onSavePreferencesClick(view: View) {
        // Consent follows the checkbox, so saving with it unchecked stores false.
        viewModel.saveConsent(binding.cookieTimeExpandedBodyView.checkbox.isChecked)
    }
    // endregion

    // region Fragment Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This has to run before the view model is first read, because the lazy delegate needs the
        // injected factory.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IcoConsentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment doesn't keep the destroyed view tree.
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted on every dismissal, not only after a save, and the bundle is empty, so a listener
        // can't tell from this result alone whether consent was given.
        setFragmentResult("IcoConsentBottomSheetFragment::done", Bundle.EMPTY)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start observing lifecycle
        viewModel.shouldDismiss.observe(viewLifecycleOwner) { handleShouldDismiss(it) }

        // UI actions
        binding.acceptAllButton.setOnClickListener { onAcceptAllClick(it) }
        binding.manageSettingsButton.setOnClickListener { onManageSettingsClick(it) }
        binding.cookieTimeExpandedBodyView.acceptButton.setOnClickListener { onAcceptClick(it) }
        binding.savePreferencesButton.setOnClickListener { onSavePreferencesClick(it) }
    }

    // endregion

    // region bottom sheet setup

    private fun setupBottomSheet() {
        // If there is no dialog or no sheet container, it returns and the sheet stays compact.
        val bottomSheet = (this.dialog)?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as? FrameLayout ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging is turned off so the user can't swipe the expanded sheet back down.
        behavior.isDraggable = false

        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        val scrollViewLayoutParams = binding.scrollView.layoutParams
        // MATCH_CONSTRAINT lets the scroll view fill the space between its constraints once the
        // sheet is full height.
        scrollViewLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        binding.scrollView.layoutParams = scrollViewLayoutParams
        // Asks for a new layout so the changed heights take effect.
        bottomSheet.requestLayout()

        // toggle visibility of certain views
        binding.cookieTimeExpandedBodyView.root.setVisible()
        binding.manageSettingsButton.setGone()
        binding.savePreferencesButton.setVisible()
    }
    // endregion
}
