/*
 * Shows an account-summary screen that hosts a web view as a child fragment. The section item
 * given to newInstance is read from the arguments once, when the view is created, and passed to
 * DestinationViewModel. The observer set up in initViews listens to the view model's destinations
 * and, for each one, builds a WebViewFragment from its URL and title and places it in
 * home_container.
 */
package uk.co.alviro.creditcard.ui.main.account_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.core.ui.base.BaseFragment
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.ui.webview.WebViewFragment

class AccountSummaryWebFragment : BaseFragment() {

    private val viewModel: DestinationViewModel by viewModels<DestinationViewModel> { viewModelFactory }

    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.commit {
            // Uses replace, so each destination swaps out any child already in home_container.
            replace(R.id.home_container, fragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onResume() {
        super.onResume()
        clearBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            analytics.trackScreen(it, "AccountSummary")
        }
        openSectionItem()
    }

    override fun initViews() {
        viewModel.destinations.observe(viewLifecycleOwner) {
            // Falls back to the account summary label when the destination has no section or its
            // section gives no label.
            val title = it.section?.getLabel(resources) ?: resources.getString(R.string.label_account_summary)
            val webViewFragment = WebViewFragment.newInstance(it.url, title)
            showChildFragment(webViewFragment)
        }
    }

    private fun openSectionItem() {
        val sectionItem: SectionItem? = arguments?.getParcelable(SECTION_ITEM_TO_OPEN)
        // Remove the argument once it has been read.
        arguments?.remove(SECTION_ITEM_TO_OPEN)
        // Because the argument was removed, a recreated view reads null here, so updateDestination
        // gets null rather than the same item again.
        viewModel.updateDestination(sectionItem)
    }

    companion object {

        private const val SECTION_ITEM_TO_OPEN = "section_item_to_open"

        fun newInstance(item: SectionItem?): AccountSummaryWebFragment {
            val fragment = AccountSummaryWebFragment()
            val args = Bundle()
            // With a null item the bundle is still attached but left empty, so openSectionItem
            // reads null.
            if (item != null)
                args.putParcelable(SECTION_ITEM_TO_OPEN, item)
            fragment.arguments = args
            return fragment
        }

    }
}
