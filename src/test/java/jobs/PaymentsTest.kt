/*
 * Runs the signed-in payment jobs against the stub backend: a debit-card payment and its refusal
 * when it exceeds the balance, a bank-transfer payment and its status, and a Direct Debit's full
 * life. Each test signs in through @Before and stops the AppChain in @After. Balances are read
 * from the backend's customer in pence and compared with app values in pence or pounds, depending
 * on the field. The tests confirm results both through use case returns and by reading the backend
 * model directly.
 */
package jobs

import account.CreatePaymentPayload
import android.app.Application
import app.domain.usecase.CardOverviewUseCase
import app.domain.usecase.GetPaymentUseCase
import app.domain.usecase.PostPaymentUseCase
import directdebit.CancelDirectDebitUseCase
import directdebit.GetDirectDebitDetailsUseCase
import directdebit.UpdateDirectDebitUseCase
import directdebit.ValidateDirectDebitUseCase
import host.AppChain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payments.CreatePaymentUseCase
import payments.FasterPaymentUseCase
import payments.GetPaymentStatusUseCase
import uk.co.alviro.android.dataclasses.AccountStatus
import uk.co.alviro.android.dataclasses.Amount
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDUpdateResponseData
import uk.co.alviro.android.dataclasses.PayingCardDetails
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.SourceType
import uk.co.alviro.android.dataclasses.UpdateDirectDebitData
import uk.co.alviro.android.dataclasses.ValidateDirectDebitData
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.core.MakePaymentException
import uk.co.alviro.creditcard.core.model.data.PaymentStatusEnum

/** Payment jobs: debit-card payment, bank-transfer payment and its result, Direct Debit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentsTest {
    private val app = AppChain(RuntimeEnvironment.getApplication())
    private val customer = app.state.customer

    @Before
    fun signIn() = runBlocking { assertTrue(app.signIn()) }

    @After
    fun stop() = app.stop()

    // as PaymentsViewModel.submitPayment builds it: amount in pence, expiry split MM / YY
    private fun cardPayment(pence: Int) = PostPaymentRequestData(customer.accountNumber, Amount(pence), SourceType.MOBILE_APP,
        AccountStatus.NORMAL, PayingCardDetails(null, "4111111111111111", false, "30", "12", false, "123"))

    @Test
    fun debitCardPaymentLowersTheBalance() = runBlocking<Unit> {
        // The balance is taken in pence before paying, so the drop can be checked exactly.
        val before = customer.balance()
        val schedule = CardOverviewUseCase(app.payments).load(Unit)
        assertTrue(schedule.amounts.isNotEmpty())
        val paid = PostPaymentUseCase(app.payments).execute(cardPayment(2500))
        // This card is expected to go through without a 3-D Secure step.
        assertFalse(paid.is3DSAuthenticationRequired)
        // Paying 2500 pence (25 pounds) lowers the backend balance by exactly that amount.
        assertEquals(before - 2500, customer.balance())
        // the account summary counts it against the statement balance still to pay
        assertEquals(2500, GetAccountSummaryUseCase(app.account, app.statements).execute(true).currentRepayments)
        // The payment can be fetched again by its session id and keeps the same reference.
        assertEquals(paid.paymentReference, GetPaymentUseCase(app.payments).execute(paid.sessionId).paymentReference)
    }

    @Test
    fun paymentLargerThanTheBalanceIsRefused() = runBlocking<Unit> {
        val before = customer.balance()
        assertThrows(MakePaymentException::class.java) {
            // One pound over the balance, e.g. 25000 + 100 = 25100 pence; toInt is needed because
            // the payment data takes an Int.
            runBlocking { PostPaymentUseCase(app.payments).execute(cardPayment(before.toInt() + 100)) }
        }
        // A refused payment must leave the backend balance unchanged.
        assertEquals(before, customer.balance())
    }

    @Test
    fun bankTransferPaymentOffersAmountsThenReportsItsStatus() = runBlocking<Unit> {
        val offer = FasterPaymentUseCase(app.fasterPayments)(Unit)
        // The offer gives the balance as Double pounds, so the pence are divided by 100.0.
        assertEquals(customer.balance() / 100.0, offer.currentBalance, 0.001)
        // The amount is sent as a string in pounds.
        val url = CreatePaymentUseCase(app.fasterPayments)(CreatePaymentPayload("12.50", "GBP"))
        assertTrue(url.contains("bank/authorise/"))
        val status = GetPaymentStatusUseCase(app.fasterPayments)(Unit)
        assertEquals(PaymentStatusEnum.PENDING, status.status)
        // The status reports the same 12.50 as a Double.
        assertEquals(12.5, status.amount, 0.001)
    }

    @Test
    fun directDebitIsValidatedSetUpShownAndCancelled() = runBlocking<Unit> {
        // The first account and sort-code pair is refused and the second accepted; the sort code
        // is given without dashes.
        assertFalse(ValidateDirectDebitUseCase(app.directDebit)(ValidateDirectDebitData("00000000", "000000")))
        assertTrue(ValidateDirectDebitUseCase(app.directDebit)(ValidateDirectDebitData("31926819", "601613")))
        val result = UpdateDirectDebitUseCase(app.directDebit)(UpdateDirectDebitData("31926819", "601613", AmountType.fullBalance, 0.0))
        // Any result other than failure counts as set up.
        assertTrue(result != DDUpdateResponseData.failure)
        val dd = GetDirectDebitDetailsUseCase(app.directDebit)(Unit)
        assertTrue(dd.exists)
        assertEquals(AmountType.fullBalance, dd.amountType)
        // The sort code comes back in the same form it was sent.
        assertEquals("601613", dd.sortCode)
        assertTrue(CancelDirectDebitUseCase(app.directDebit)(Unit))
        // Cancelling clears the Direct Debit from the backend customer.
        assertEquals(null, customer.directDebit)
    }
}
