/*
 * Holds six show/hide flags for the payment options as observable data-binding properties. Each
 * constructor flag seeds a BindableDelegate with a numeric binding id and its initial value, and
 * the public var reads and writes through that delegate. equals, hashCode and toString use only
 * the constructor values, so two models built with the same arguments stay equal even after their
 * public properties are set differently.
 */
package app.payment.ui

import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate

/**
 * Every flag defaults to false, so a model built with no arguments hides all options.
 */
class PayUiModel(
    private val _shouldShowDirectDebit: Boolean = false,
    private val _shouldShowPayByCard: Boolean = false,
    private val _shouldShowTransferServicesGroup: Boolean = false,
    private val _shouldShowMoneyTransfer: Boolean = false,
    private val _shouldShowBalanceTransfer: Boolean = false,
    private val _shouldShowNativePaymentByCard: Boolean = false
) : BaseObservable() {

    // The first argument is the generated binding id of the property
    private val directDebitDelegate = BindableDelegate(63, _shouldShowDirectDebit)
    var shouldShowDirectDebit by directDebitDelegate

    private val payByCardDelegate = BindableDelegate(66, _shouldShowPayByCard)
    var shouldShowPayByCard by payByCardDelegate

    private val transferServicesGroupDelegate =
        BindableDelegate(67, _shouldShowTransferServicesGroup)
    var shouldShowTransferServicesGroup by transferServicesGroupDelegate

    private val moneyTransferDelegate = BindableDelegate(64, _shouldShowMoneyTransfer)
    var shouldShowMoneyTransfer by moneyTransferDelegate

    private val balanceTransferDelegate = BindableDelegate(62, _shouldShowBalanceTransfer)
    var shouldShowBalanceTransfer by balanceTransferDelegate

    private val nativePaymentByCardDelegate =
        BindableDelegate(65, _shouldShowNativePaymentByCard)
    var shouldShowNativePaymentByCard by nativePaymentByCardDelegate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayUiModel) return false

        // Each of the six constructor flags is compared in turn; the first mismatch returns false.
        if (_shouldShowDirectDebit != other._shouldShowDirectDebit) return false
        if (_shouldShowPayByCard != other._shouldShowPayByCard) return false
        if (_shouldShowTransferServicesGroup != other._shouldShowTransferServicesGroup) return false
        if (_shouldShowMoneyTransfer != other._shouldShowMoneyTransfer) return false
        if (_shouldShowBalanceTransfer != other._shouldShowBalanceTransfer) return false
        if (_shouldShowNativePaymentByCard != other._shouldShowNativePaymentByCard) return false

        return true
    }

    override fun hashCode(): Int {
        // Each flag adds 1 or 0 after multiplying by 31, e.g. only the first and last true gives
        // 1, 31, 961, 29791, 923521, then 31*923521+1 = 28629152.
        var result = if (_shouldShowDirectDebit) 1 else 0
        result = 31 * result + (if (_shouldShowPayByCard) 1 else 0)
        result = 31 * result + (if (_shouldShowTransferServicesGroup) 1 else 0)
        result = 31 * result + (if (_shouldShowMoneyTransfer) 1 else 0)
        result = 31 * result + (if (_shouldShowBalanceTransfer) 1 else 0)
        result = 31 * result + (if (_shouldShowNativePaymentByCard) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Prints the constructor values, not the current property values.
        return "PayUiModel(" +
                "_shouldShowDirectDebit=${_shouldShowDirectDebit}, " +
                "_shouldShowPayByCard=${_shouldShowPayByCard}, " +
                "_shouldShowTransferServicesGroup=${_shouldShowTransferServicesGroup}, " +
                "_shouldShowMoneyTransfer=${_shouldShowMoneyTransfer}, " +
                "_shouldShowBalanceTransfer=${_shouldShowBalanceTransfer}, " +
                "_shouldShowNativePaymentByCard=${_shouldShowNativePaymentByCard}" +
            ")"
    }
}
