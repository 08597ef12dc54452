/*
 * Holds the payment banner's amount, date, pay-button and direct-debit state as observable
 * data-binding properties seeded from the constructor. Equality, hashing and toString compare the
 * constructor fields, including _showBanner, which has no bindable property.
 */
package app.calculator

import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate

class PayBannerModel(
    private var _payAmount: String? = null,
    private var _payDate: String? = null,
    private var _showBanner: Boolean = false,
    private var _showPayButton: Boolean = false,
    private var _directDebitEnabled: Boolean = false,
) : BaseObservable() {

    // The first delegate argument is the data-binding property id
    var payAmount: String? by BindableDelegate(47, _payAmount)
    var payDate: String? by BindableDelegate(49, _payDate)
    var showPayButton: Boolean by BindableDelegate(75, _showPayButton)
    var isDirectDebitEnabled: Boolean by BindableDelegate(21, _directDebitEnabled)

    /**
     * Later assignments to the bindable properties do not change the constructor fields compared
     * here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PayBannerModel) return false

        if (_payAmount != other._payAmount) return false
        if (_payDate != other._payDate) return false
        if (_showBanner != other._showBanner) return false
        if (_showPayButton != other._showPayButton) return false
        if (_directDebitEnabled != other._directDebitEnabled) return false

        return true
    }

    /**
     * Booleans count as 1 or 0 in the 31-multiplier chain: with both strings null and only
     * _showPayButton true, the result is 1 at that step, then 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = _payAmount?.hashCode() ?: 0
        result = 31 * result + (_payDate?.hashCode() ?: 0)
        result = 31 * result + (if (_showBanner) 1 else 0)
        result = 31 * result + (if (_showPayButton) 1 else 0)
        result = 31 * result + (if (_directDebitEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PayBannerUIModel(" +
                "_payAmount=$_payAmount, " +
                "_payDate=$_payDate, " +
                "_showBanner=$_showBanner, " +
                "_showPayButton=$_showPayButton, " +
                "_directDebitEnabled=$_directDebitEnabled" +
                ")"
    }
}
