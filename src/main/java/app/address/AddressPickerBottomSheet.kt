package app.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import binding.RecyclerListBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import uk.co.alviro.android.dataclasses.AddressSummary
import uk.co.alviro.creditcard.feature_acquisition.ui.apply_for_credit.AddressListAdapter

/**
 * The defaults give the no-argument constructor the system re-creates the sheet with after a turn
 * of the phone or a process restore; such a sheet has no addresses or listener, so it closes, and
 * the form shows a new sheet when its search result reaches it again.
 */
class AddressPickerBottomSheet(
    private val postcodes: List<AddressSummary> = emptyList(),
    private val clickListener: (AddressSummary) -> Unit = {}
) : BottomSheetDialogFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws.
     */
    private var _binding: RecyclerListBinding? = null
    private val binding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the list and listener given to the constructor.
        val adapter = AddressListAdapter(postcodes, clickListener)
        binding.apply {
            divider.adapter = adapter
            divider.layoutManager = LinearLayoutManager(context)
            rootLayout.setOnClickListener(::onCloseClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
