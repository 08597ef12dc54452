/*
 * Shows the inbox list and opens a message's overview screen when a row is tapped. The view
 * model's messages LiveData switches the screen between an empty view and a date-sorted list in
 * the adapter. Taps come back through selectedMessage, a MutableLiveData shared with the adapter
 * and its view holders. Its observer navigates with the message fields in a Bundle and then resets
 * it to null.
 */
package uk.co.alviro.creditcard.feature_inbox

import com.fd.accessplusecs.aqua.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import inboxbinding.FragmentInboxBinding
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseStateFragment
import uk.co.alviro.creditcard.navigation.AppNavigator

class InboxFragment : BaseStateFragment() {

    /**
     * Written by view holders on tap and read by the observer in initViews; null means no
     * selection is waiting.
     */
    private val selectedMessage = MutableLiveData<InboxMessages>()
    private var _binding: FragmentInboxBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    private val binding get() = _binding!!
    lateinit var navigator: AppNavigator

    private lateinit var inboxViewModel: InboxViewModel
    private lateinit var inboxMessagesAdapter: InboxMessagesAdapter

    override fun getToolbarTitle(): String {
        return getString(R.string.label_inbox)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inboxViewModel =
            ViewModelProvider(
                this,
                viewModelFactory
            )[InboxViewModel::class.java]
        // LiveData hands its latest value to a new observer, so messages loaded here still reach
        // the observer registered later in initViews.
        inboxViewModel.loadMessages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Fetches again each time the fragment returns to the foreground, so the first display
        // loads twice: once here and once from onAttach.
        inboxViewModel.loadMessages()
    }

    override fun setupBackHandling() {
        super.setupBackHandling()
        clearBackStack()
        // showMessages uses this lateinit field, so it throws if a non-empty list is observed
        // before this runs.
        inboxMessagesAdapter = InboxMessagesAdapter(selectedMessage, requireContext())
        binding.recyclerView.apply {
            context.let { context ->
                val layoutManager = LinearLayoutManager(context)
                this.layoutManager = layoutManager
                adapter = inboxMessagesAdapter
                // Draws dividers between rows along the layout manager's own orientation, vertical
                // by default.
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        layoutManager.orientation
                    )
                )
            }
        }
    }

    override fun initViews() {
        switchBipState(OrionState.INBOX)
        inboxViewModel.messages.observe(this) { messages ->
            if (messages.isEmpty()) {
                showEmptyState()
            } else {
                showMessages(messages)
            }
        }
        selectedMessage.observe(this) { message ->
            message?.let {
                analytics.trackEvent("OpenInboxOverview")
                navigator.navigateTo(
                    requireContext(),
                    AppNavigator.Destination.INBOX_MESSAGE_OVERVIEW,
                    Bundle().apply {
                        putString("ARG_HEADER", message.title)
                        putString("ARG_BODY", message.message)
                        // With no attachment, both attachment fields are stored as null.
                        putString(
                            "ARG_DOCUMENT_TYPE",
                            message.attachment?.doctype
                        )
                        putString(
                            "ARG_DOCUMENT_ID",
                            message.attachment?.id
                        )
                        putString("ARG_DATE", message.date)
                        putBoolean("ARG_READ", message.read)
                    },
                    activity,
                    parentFragmentManager
                )
                // Clear the selection so it is not handled again
                selectedMessage.value = null
            }
        }
    }

    private fun showEmptyState() {
        binding.emptyView.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        analytics.trackEvent("EmptyInbox")
    }

    private fun showMessages(messages: List<InboxMessages>) {
        // sortedWith returns a new list, so the view model's list keeps its own order.
        inboxMessagesAdapter.submitItems(
            messages.sortedWith(DateComparator()).toList()
        )
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        analytics.trackEvent("OpenInbox")
    }

    class DateComparator : Comparator<InboxMessages> {

        /**
         * The dates are compared as plain text, so the order is chronological only if the stored
         * format sorts that way. compareValues places a null first.
         */
        override fun compare(first: InboxMessages, second: InboxMessages): Int {
            return compareValues(first.date, second.date)
        }
    }
}
