/*
 * Full-screen dialog showing dispute fee information: it binds an activity-scoped view model into
 * its layout and closes on the toolbar's navigation button or the view model's close event.
 */
package ui.disputefee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DisputeFeeInformationBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseDialogFragment

class DisputeFeeFragment : BaseDialogFragment() {
    private var _binding: DisputeFeeInformationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: DisputeFeeInformationBinding get() = _binding!!

    private lateinit var disputeFeeViewModel: DisputeFeeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity gives this dialog the same view model instance as other screens
        // of that activity.
        disputeFeeViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(DisputeFeeViewModel::class.java)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DisputeFeeInformationBinding.inflate(inflater, container, false).apply {
            viewModel = this@DisputeFeeFragment.disputeFeeViewModel
            // Without a lifecycle owner, LiveData used in the layout would not update the views.
            setLifecycleOwner(this@DisputeFeeFragment)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be freed while the fragment lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { dismiss() }
        disputeFeeViewModel.closeEvent.observe(viewLifecycleOwner) { dismiss() }
    }

    companion object
}
