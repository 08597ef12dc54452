/*
 * Holds the text, button flags, icon and outcome of one verification screen for data binding. The
 * constructor parameters only seed the public properties. Each public property is delegated to a
 * BindableDelegate along with its binding id. Because those properties are declared in the class
 * body, they take no part in the data class's equals, hashCode, toString or copy. Only the
 * constructor values and state do.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.models

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixBindingIds
import uk.co.alviro.creditcard.psd2_spend_auth.JaltaRixConstants

/**
 * Defaults: empty strings, all four button flags false, no icon, button and title texts from
 * JaltaRixConstants, and state NONE. Example: after psd2MerchantName is given a new value, copy()
 * still seeds the new model's psd2MerchantName from the unchanged _merchantName.
 */
data class PSD2UIModel(
    private val _merchantName: String = "",
    private val _pleaseVerifyTransaction: String = "",
    private val _transactionAmount: String = "",
    private val _transactionDate: String = "",
    private val _showReturnButton: Boolean = false,
    private val _showPositiveButton: Boolean = false,
    private val _showNegativeButton: Boolean = false,
    private val _showBackButton: Boolean = false,
    private val _positiveButtonTextResId: Int = JaltaRixConstants.POSITIVE_BUTTON_TEXT,
    private val _positiveButtonTextContentDescriptionResId: Int = JaltaRixConstants.POSITIVE_BUTTON_CONTENT_DESCRIPTION,
    private val _titleText: Int = JaltaRixConstants.TITLE_TEXT,
    private val _bodyText: CharSequence = "",
    private var _iconResId: Drawable? = null,
    var state: OutcomeState = OutcomeState.NONE
) : BaseObservable() {

    var psd2MerchantName by BindableDelegate(JaltaRixBindingIds.psd2MerchantName, _merchantName)
    var pleaseVerifyTransaction by BindableDelegate(JaltaRixBindingIds.pleaseVerifyTransaction, _pleaseVerifyTransaction)
    var transactionAmount by BindableDelegate(JaltaRixBindingIds.transactionAmount, _transactionAmount)
    var transactionDate by BindableDelegate(JaltaRixBindingIds.transactionDate, _transactionDate)
    var titleText by BindableDelegate(JaltaRixBindingIds.titleText, _titleText)
    var bodyText by BindableDelegate(JaltaRixBindingIds.bodyText, _bodyText)
    var showReturnButton by BindableDelegate(JaltaRixBindingIds.showReturnButton, _showReturnButton)
    var showPositiveButton by BindableDelegate(JaltaRixBindingIds.showPositiveButton, _showPositiveButton)
    var showNegativeButton by BindableDelegate(JaltaRixBindingIds.showNegativeButton, _showNegativeButton)
    var positiveButtonTextResId by BindableDelegate(JaltaRixBindingIds.positiveButtonTextResId, _positiveButtonTextResId)
    var positiveButtonTextContentDescriptionResId by BindableDelegate(JaltaRixBindingIds.positiveButtonTextContentDescriptionResId, _positiveButtonTextContentDescriptionResId)
    var iconResId by BindableDelegate(JaltaRixBindingIds.iconResId, _iconResId)
    var showBackButton by BindableDelegate(JaltaRixBindingIds.showBackButton, _showBackButton)

    /**
     * The outcome a screen shows. NONE is the default until an outcome is set, and the outcome
     * fragment hands the observed value back to onRetryDecline.
     */
    enum class OutcomeState {
        APPROVED,
        DECLINED_WAS_THIS_YOU,
        DECLINED_WAS_NOT_ME,
        DECLINED_WAS_ME,
        TIMEOUT,
        NONE
    }
}
