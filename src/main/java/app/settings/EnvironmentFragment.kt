/*
 * Lists the selectable environments and shows the last saved one. On a tap it records the choice
 * in the activity-scoped SettingsViewModel and swaps itself for EditDetailsFragment in the
 * parent's container. The container id arrives through arguments set by newInstance and is read in
 * initViews, so an instance built another way fails at requireArguments.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.FragmentEnvironmentSettingsBinding
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.ui.base.BaseFragment

class EnvironmentFragment : BaseFragment() {

    private var _binding: FragmentEnvironmentSettingsBinding? = null
    private val binding get() = _binding!!
    private lateinit var viewModel: SettingsViewModel
    /**
     * Id of the container view that replaceWithEditDetails swaps the next screen into; it is 0
     * until initViews reads it.
     */
    private var parentViewId: Int = 0

    override fun initViews() {
        parentViewId = requireArguments().getInt("ParentViewID")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory)[SettingsViewModel::class.java]
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnvironmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        with(binding) {
            // Shows savedConfig, the persisted choice, not the in-progress currentConfig.
            currentValue.setText(viewModel.savedConfig.env.name)

            // The dev row selects Env.SIT.
            devItem.setOnClickListener(::onSitClicked)
            mockItem.setOnClickListener(::onMockClicked)
            uatItem.setOnClickListener(::onUatClicked)
            prodItem.setOnClickListener(::onProdClicked)
            customItem.setOnClickListener(::onCustomClicked)
        }
    }

    private fun onSitClicked(view: View) {
        viewModel.selectEnvironment(Env.SIT)
        replaceWithEditDetails()
    }
    private fun onMockClicked(view: View) {
        viewModel.selectEnvironment(Env.MOCK)
        replaceWithEditDetails()
    }

    private fun onUatClicked(view: View) {
        viewModel.selectEnvironment(Env.UAT)
        replaceWithEditDetails()
    }

    private fun onProdClicked(view: View) {
        viewModel.selectEnvironment(Env.PROD)
        replaceWithEditDetails()
    }

    private fun onCustomClicked(view: View) {
        viewModel.selectEnvironment(Env.CUSTOM)
        replaceWithEditDetails()
    }

    /**
     * Each click handler selects first and swaps second, because EditDetailsFragment fills its
     * fields from currentConfig.
     */
    private fun replaceWithEditDetails() {
        val fragment = EditDetailsFragment()
        // The four animators are enter, exit, pop-enter and pop-exit, and addToBackStack lets back
        // navigation restore this list.
        parentFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_left,
                R.animator.slide_out_right,
                R.animator.slide_in_right,
                R.animator.slide_out_left
            )
            .replace(parentViewId, fragment)
            .addToBackStack(null)
            .commit()
    }

    companion object {
        /**
         * The only shown way to supply the ParentViewID argument that initViews requires.
         */
        fun newInstance(parentViewId: Int): EnvironmentFragment {
            return EnvironmentFragment().apply {
                arguments = Bundle().apply {
                    putInt("ParentViewID", parentViewId)
                }
            }
        }
    }

}
