/*
 * Runs the signed-in account jobs against a stub backend through an AppChain built on the
 * Robolectric application, and checks what the app returns against the backend's own customer
 * model in app.state. Each test starts signed in, because the @Before asserts app.signIn(), and
 * ends with app.stop() in @After. Expected figures are read from customer in pence and set beside
 * the app's pound amounts through pounds. Some tests change customer before a call to set up a
 * case, such as the due date or pendingActivation. Others drive the app and then read customer
 * back to confirm the backend took the change.
 */
package jobs

import account.MarketingPreference
import account.NotificationPreferences
import android.app.Application
import app.card2.FreezeCardUseCase
import app.card2.GetActiveCardsUseCase
import app.card2.UnfreezeCardUseCase
import app.mapper.ResponseMapper
import app.card2.ActivateCardUseCase
import host.AppChain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.shared_usecases.FetchAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetMostRecentTransactionsUseCase
import uk.co.alviro.creditcard.usecase.GetStatementDatesUseCase
import uk.co.alviro.creditcard.usecase.GetStatementUseCase

/** Signed-in jobs: account summary, transactions and statements, cards, alerts, inbox. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own AppChain.
     */
    private val app = AppChain(RuntimeEnvironment.getApplication())
    /**
     * This is the backend-side model that the tests both read expectations from and change to set
     * up cases; the reference is taken once, at construction.
     */
    private val customer = app.state.customer

    @Before
    fun signIn() = runBlocking { assertTrue(app.signIn()) }

    @After
    fun stop() = app.stop()

    /**
     * Long divided by Float gives a Float, so no integer truncation happens; e.g. 12345 pence
     * becomes 123.45f.
     */
    private fun pounds(pence: Long) = pence / 100f

    @Test
    fun accountSummaryShowsBalanceAvailableCreditAndMinimumDue() = runBlocking<Unit> {
        val summary = app.account.getAccountSummary(true)
        assertEquals(pounds(customer.balance()), summary.balanceAmount, 0.001f)
        // Available credit is the limit less the balance and the pending total; e.g. 100000 -
        // 25000 - 1500 = 73500 pence, which is 735.0. The 0.001f tolerance absorbs float rounding.
        assertEquals(pounds(customer.creditLimit - customer.balance() - customer.pendingTotal()), summary.availableToSpend, 0.001f)
        // This one is compared without the pounds conversion, so currentPaymentDue is expected in
        // the same units as minimumDue.
        assertEquals(customer.minimumDue().toInt(), summary.currentPaymentDue)
        // It is a prefix match, so any text after the statement's due date in the summary string
        // still passes; !! fails the test if no date comes back.
        assertTrue(summary.paymentDueDate!!.startsWith(customer.lastStatement().due.toString()))
        // With the stub's default due date the minimum is not yet overdue; the next test moves the
        // date to flip this.
        assertFalse(summary.isPaymentOverdue())

        val details = FetchAccountUseCase(app.account)(true)
        assertEquals(customer.accountNumber, details.getDetails().accountNumber)
        assertEquals(customer.customerNumber, app.account.fetchAccountDetails()!!.customerNumber)
    }

    @Test
    fun unpaidMinimumPastTheDueDateIsOverdue() = runBlocking<Unit> {
        // The shared customer is changed before the summary is fetched, so the summary sees a due
        // date two days before the stub's today with the minimum unpaid.
        customer.lastStatement().due = app.state.today.minusDays(2)
        val summary = app.account.getAccountSummary(true)
        assertTrue(summary.isPaymentOverdue())
        assertTrue(summary.getHasSuggestedPayments())
    }

    @Test
    fun recentTransactionsAndStatementsComeNewestFirstWithPendingApart() = runBlocking<Unit> {
        val recent = GetMostRecentTransactionsUseCase(app.statements).execute(Unit)
        // Pending entries come back in their own list and are not mixed into recent.transactions.
        assertEquals(listOf("UBER *TRIP"), recent.pending.map { it.description })
        assertEquals(4, recent.transactions.size)
        // The order is checked by comparing the dates with their own descending sort.
        assertEquals(recent.transactions.map { it.date }.sortedDescending(), recent.transactions.map { it.date })

        val dates = GetStatementDatesUseCase(app.statements).getStatementDates(Unit)
        // Statement dates come back in the reverse of the stub's list order, so dates.first()
        // matches customer.lastStatement().
        assertEquals(customer.statements.map { it.id }.reversed(), dates.map { it.statementId })
        val latest = customer.lastStatement()
        val statement = GetStatementUseCase(app.statements).execute(dates.first())
        // Statement amounts are Doubles, so pence are divided by 100.0 here, not through pounds.
        assertEquals(customer.statementBalance(latest) / 100.0, statement.monthOverview.statementBalance, 0.001)
        // Every stub transaction tagged with the latest statement's id must appear on that
        // statement.
        assertEquals(customer.txns.count { it.statementId == latest.id }, statement.transactions.size)
        assertTrue(statement.transactions.any { it.type == StatementTransaction.TYPE_CREDIT })
    }

    @Test
    fun cardIsListedThenFrozenAndUnfrozen() = runBlocking<Unit> {
        val cards = GetActiveCardsUseCase(app.cards)(true)
        assertTrue(cards.containsActivatedPrimaryCard())
        // single() also fails the test if more than one active card is listed.
        val primary = cards.cards.single()
        val request = CardFreezeUnfreezeRequest(primary.cardNumber, primary.isPrimary)
        assertTrue(FreezeCardUseCase(app.cards)(request))
        assertTrue(customer.primaryCard().frozen)
        // Listing again must show the frozen flag, not just the backend model.
        assertTrue(GetActiveCardsUseCase(app.cards)(true).isPrimaryActiveCardFrozen)
        assertFalse(UnfreezeCardUseCase(app.cards)(request))
        // Each step is confirmed on the backend model as well as through the use case's return
        // value.
        assertFalse(customer.primaryCard().frozen)
    }

    @Test
    fun newCardIsActivatedByItsNumber() = runBlocking<Unit> {
        // the number typed on the activation screen travels as the request body
        val card = customer.primaryCard().apply { pendingActivation = true }
        // pendingActivation is set just before, so the activation has a card to act on and reports
        // one activated.
        assertEquals(1, ActivateCardUseCase(app.cards)(card.number).data.cardsActivated)
        assertFalse(card.pendingActivation)
    }

    @Test
    fun walletGetsTheOpaqueCardOfThePrimaryCard() = runBlocking<Unit> {
        // what Google Pay push provisioning is handed
        val opc = app.account.getOpaquePaymentCard(true).paymentCard
        assertEquals(customer.primaryCard().lastFour(), opc.lastFourDigits)
        // Only the presence of the opaque card data is checked, not its contents.
        assertTrue(opc.opc.isNotEmpty())
    }

    @Test
    fun alertPreferencesAreReadAndSaved() = runBlocking<Unit> {
        val prefs = app.account.getMarketingPreferences(customer.customerNumber)
        // Every Type value has an entry, not only the ones the stub customer has set.
        assertEquals(Type.values().toSet(), prefs.preferences.keys)
        assertTrue(prefs.preferences.getValue(Type.PURCHASE_ALERTS).isPush)
        // Adding a pair to the map replaces the PURCHASE_ALERTS entry and keeps the rest.
        val changed = prefs.preferences + (Type.PURCHASE_ALERTS to MarketingPreference(false, true, true, false))
        app.account.updateMarketingPreferences(customer.customerNumber, NotificationPreferences(changed))
        // The backend stores this preference under the key SPEND_TRANSACTION_ALERTS, and the four
        // flags keep their order.
        assertEquals(listOf(false, true, true, false), customer.marketing.getValue("SPEND_TRANSACTION_ALERTS").toList())
        assertEquals(changed, app.account.getMarketingPreferences(customer.customerNumber).preferences)
    }

    @Test
    fun inboxListsMessagesMarksOneReadAndOpensItsPdf() = runBlocking<Unit> {
        // at ConnectionClient (InboxRepositoryImpl is not in the build yet), mapped as that repository maps them
        val mapper = ResponseMapper()
        // The unread message's attachment id doubles as the id used to mark it read and to fetch
        // its file.
        val unread = mapper.mapInboxMessages(app.client.getInboxMessages()).first { !it.read }
        val id = unread.attachment!!.id
        assertTrue(app.client.markMessageAsRead(id).isSuccessful)
        // single() also checks that exactly one message carries that id after the update.
        assertTrue(mapper.mapInboxMessages(app.client.getInboxMessages()).single { it.attachment!!.id == id }.read)
        val pdf = mapper.decodeAttachment(app.client.getInboxAttachmentFile(InboxAttachmentRequest(id, "pdf")), false)
        // A PDF file begins with the bytes "%PDF".
        assertEquals("%PDF", String(pdf.copyOf(4)))
    }
}
