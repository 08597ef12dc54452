/*
 * Signs in to the stub and walks the Transactions tab. The recent transactions, those without a
 * statement, must appear with their amounts, and the Recent group's popup and a transaction's
 * detail dialog must show the right fields, with the Reference and Description rows lined up. It
 * then turns on two developer toggles so the older tabbed list appears, and checks each statement
 * tab's balance and dates against the stub. Last, it opens the pending transaction's inline
 * details and shows and closes the dispute fee dialog. The find and texts helpers walk the view
 * tree depth first.
 */
package jobs

import android.content.Context
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fd.accessplusecs.aqua.R
import com.google.android.material.tabs.TabLayout
import java.time.format.DateTimeFormatter
import java.util.Locale
import host.Backend
import host.Onboarding
import host.SignedIn
import host.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubbackend.StubState
import ui.disputefee.DisputeFeeFragment
import ui.disputefee.DisputeFeeViewModel
import uk.co.alviro.creditcard.core.model.data.DisputeType
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.ui.main.transactions.TransactionsListFragment
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionGroupTitle
import uk.co.alviro.creditcard.ui.widgets.transactions.TransactionItem

/** The Transactions tab lists the stub's transactions; tapping one shows its details; the dispute fee dialog. */
@RunWith(RobolectricTestRunner::class)
class StartTransactionsTest {
    companion object {
        lateinit var stub: StubState

        @BeforeClass
        @JvmStatic
        fun host() {
            stub = Backend.start()
            // A fixed device id is written before any activity starts, so the app reads the same
            // id for the whole class.
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e63")
        }
    }

    @Test
    fun transactionsTabsListTheStubsTransactionsAndOpenOne() {
        val home = SignedIn.launch(stub) as FragmentActivity
        // The bottom-navigation id is looked up by name at run time rather than through a compiled
        // R field.
        home.findViewById<View>(home.resources.getIdentifier("nav_transactions", "id", home.packageName)).performClick()
        StartApp.settle()
        val shown = StartApp.describe(home)
        println(shown)
        // Transactions with no statement id are the recent ones; reversing the stub's order makes
        // recent[0] the one the first list row's details are checked against below.
        val recent = stub.customer.txns.filter { it.statementId == null }.reversed()
        // Amounts are held in pence, so 1234 becomes £12.34; the trailing newline keeps the match
        // to the end of a text entry, so £12.34 does not also match £12.345.
        for (t in recent) assertTrue(shown, shown.contains("text: £%.2f\n".format(t.amount / 100.0)))
        // The list shows the description lower-cased with its first letter capitalised, so MARKET
        // STREET is expected as Market street.
        assertTrue(shown, shown.contains(recent[0].description.lowercase().replaceFirstChar { it.uppercase() }))

        // The RecyclerView is the first one found depth first inside the
        // TransactionsListFragment's view.
        val list = home.supportFragmentManager.fragments.first { it is TransactionsListFragment }.requireView().find { it is RecyclerView } as RecyclerView
        // the Recent group's popup shows no label without its figure (the section has no payments figure)
        Onboarding.touch((0 until list.childCount).map { list.getChildAt(it) }.first { it is TransactionGroupTitle })
        val popup = ShadowDialog.getLatestDialog()
        val payments = popup.findViewById<TextView>(R.id.text_view_payment_credit_transactions_info)
        // Passes if the payments line is hidden or, when it is shown, does not end in a bare
        // colon.
        assertTrue(payments.text.toString(), !payments.isShown || !payments.text.trim().endsWith(":"))
        Onboarding.touch(popup.findViewById(R.id.button_cancel))
        (0 until list.childCount).map { list.getChildAt(it) }.first { it is TransactionItem }.performClick()
        StartApp.settle()
        // texts flattens every TextView in the dialog into one newline-separated string, so the
        // contains checks below can match text in any row.
        val details = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        println(details)
        assertTrue(details, details.contains(recent[0].description) && details.contains("£%.2f".format(recent[0].amount / 100.0)))
        // The first recent transaction's details must show its reference and a Pending status.
        assertTrue(details, details.contains(recent[0].ref) && details.contains("Pending"))
        // the Reference row lines up with the Description row above it
        val (reference, description) = listOf(R.string.lay_main_reference, R.string.lay_main_description).map { label ->
            ShadowDialog.getLatestDialog().window!!.decorView.find { it is TextView && it.text == home.getString(label) }!! }
        // Pairs the view's x position in the window with its top inside its parent; equal pairs
        // mean the two labels start at the same left edge and sit at the same top.
        fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[0] to v.top
        assertEquals(place(description), place(reference))

        // the older Transactions tab with inline details, as the app's developer toggles choose
        home.getSharedPreferences(home.packageName + ".featureToggles", Context.MODE_PRIVATE).edit()
            .putBoolean("MasterToggle", true).putBoolean("NativeAS", true).commit()
        // The tab is left and entered again after the toggles are committed; commit writes them
        // synchronously, so they are already stored when Transactions opens again.
        home.findViewById<View>(home.resources.getIdentifier("nav_home", "id", home.packageName)).performClick()
        StartApp.settle()
        home.findViewById<View>(home.resources.getIdentifier("nav_transactions", "id", home.packageName)).performClick()
        StartApp.settle()
        // The first TabLayout found depth first in the window; its tabs are matched by their
        // labels below.
        val tabs = home.window.decorView.find { it is TabLayout } as TabLayout
        val older = home.findViewById<RecyclerView>(R.id.list_transactions)
        // the transaction rows as the list binds them (its placeholder layout lays out only the first)
        fun rows() = (0 until older.adapter!!.itemCount).filter { older.adapter!!.getItemViewType(it) == 1 }
            .map { older.adapter!!.createViewHolder(older, 1).also { h -> older.adapter!!.bindViewHolder(h, it) }.itemView }
        fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
        // UK day and short month format, upper-cased below to match the tab labels and the row
        // dates.
        val day = DateTimeFormatter.ofPattern("dd MMM", Locale.UK)
        // For each stub statement, the tab labelled with its upper-cased end date is selected. The
        // set of row dates must equal the set of effective dates of that statement's transactions,
        // so order and repeats are ignored.
        for (st in stub.customer.statements) {
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == st.end.format(day).uppercase() }.select()
            StartApp.settle()
            val shown = StartApp.describe(home)
            // %,.2f groups thousands, so a balance of 123456 pence must appear as £1,234.56.
            assertTrue(shown, shown.contains("£%,.2f".format(stub.customer.statementBalance(st) / 100.0)))
            assertEquals(stub.customer.txns.filter { it.statementId == st.id }.map { it.effective.format(day).uppercase() }.toSet(),
                rows().map { it.text(R.id.textview_transaction_item_date) }.toSet())
        }
        // The test expects the pending transaction among the rows of the last tab.
        tabs.getTabAt(tabs.tabCount - 1)!!.select()
        StartApp.settle()
        val pending = stub.customer.txns.first { it.category == "pending" }
        rows().first { it.text(R.id.textview_transaction_item_name) == pending.description }.performClick()
        StartApp.settle()
        val inline = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        // The inline dialog must show the description and the effective date, with the day, the
        // full month name and the year upper-cased.
        assertTrue(inline, inline.contains(pending.description) && inline.contains(pending.effective.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.UK)).uppercase()))

        // the dispute fee dialog over the signed-in screen, its view model from the activity's factory as the dialog takes it
        ViewModelProvider(home, (home as BaseActivity).viewModelFactory).get(DisputeFeeViewModel::class.java).apply {
            // These values must be set before show, since the dialog reads them from this same
            // instance, which is scoped to home.
            disputeType.value = DisputeType.LATE_PAYMENT; feeTitle.value = "£12.00"; hasFee.value = true }
        DisputeFeeFragment().show(home.supportFragmentManager, "disputeFee")
        StartApp.settle()
        val fee = ShadowDialog.getLatestDialog()
        val feeTexts = texts(fee.window!!.decorView)
        // The body must contain the fee title set above inside its late-payment wording.
        assertTrue(feeTexts, feeTexts.contains(home.getString(R.string.lay_main_fee_title)) && feeTexts.contains("late payment fee of £12.00"))
        Onboarding.touch(fee.window!!.decorView.find { it is TextView && it.text == home.getString(R.string.close) }!!)
        // Closing the dialog must remove its fragment from home's manager.
        assertTrue(home.supportFragmentManager.fragments.none { it is DisputeFeeFragment })
    }

    /**
     * Depth-first search that returns the first matching view, this view included; a view that is
     * not a ViewGroup and does not match gives null.
     */
    private fun View.find(what: (View) -> Boolean): View? = if (what(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(what) } }

    /**
     * Joins every TextView's text in tree order, each followed by a newline; a view that is
     * neither a TextView nor a ViewGroup gives an empty string.
     */
    private fun texts(v: View): String = if (v is TextView) "${v.text}\n"
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { texts(g.getChildAt(it)) } } ?: ""
}
