/*
 * Maps each outcome state onto the display fields of a shared PSD2UIModel. The controller holds no
 * state of its own: outcomeState reads model.state, and updateState writes the state, then the
 * title, body, icon and button settings for it. Body texts are built from psd2MerchantName and
 * transactionAmount, so those must be set on the model before updateState is called.
 */
package uk.co.alviro.creditcard.psd2_spend_auth

import app.resources2.ResourceProvider
import com.fd.accessplusecs.aqua.R
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel
import uk.co.alviro.creditcard.psd2_spend_auth.models.PSD2UIModel.OutcomeState

/**
 * Holds the view state in model and rewrites it for each outcome.
 */
class PSD2UIController(
    val model: PSD2UIModel,
    val resourcesHelper: ResourceProvider
) {
    /**
     * Read straight from the model, so it always matches model.state.
     */
    val outcomeState: OutcomeState
        get() = model.state

    /**
     * Writes state first, so outcomeState shows the new value even for NONE. NONE changes nothing
     * else and leaves the previous outcome's texts and flags in place. Each of the other four
     * branches sets all four show flags, so no visibility flag carries over between those
     * outcomes.
     */
    fun updateState(state: OutcomeState) {
        with(model) {

            this.state = state

            when (state) {
                OutcomeState.APPROVED -> {
                    // APPROVED sets no positive button text, so any earlier values stay in the
                    // model, but the positive button is hidden.
                    bodyText = resourcesHelper.getString(R.string.psd2_approved_body, psd2MerchantName)
                    iconResId = resourcesHelper.getDrawable(R.drawable.credit_card_outlook_good)
                    showReturnButton = true
                    showPositiveButton = false
                    showNegativeButton = false
                    // titleText takes a string resource id, while bodyText holds text that is
                    // already resolved.
                    titleText = R.string.psd2_approved_title
                    showBackButton = false
                }

                // The only state that shows both the positive and negative buttons and the back
                // button.
                OutcomeState.DECLINED_WAS_THIS_YOU -> {
                    // Amount is passed before merchant name, so the resource's placeholders are
                    // filled in that order.
                    bodyText = resourcesHelper.getCharSequence(R.string.psd2_declined_this_you_body, transactionAmount, psd2MerchantName)
                    iconResId = resourcesHelper.getDrawable(R.drawable.credit_card_outlook_very_concerned)
                    titleText = R.string.psd2_declined_this_you_title
                    showReturnButton = false
                    showPositiveButton = true
                    showNegativeButton = true
                    positiveButtonTextResId = R.string.psd2_declined_this_you_positive_text
                    positiveButtonTextContentDescriptionResId = R.string.psd2_declined_this_you_positive_description
                    showBackButton = true
                }

                // DECLINED_WAS_NOT_ME and DECLINED_WAS_ME share icon, title and flags, and differ
                // only in the body and positive button strings.
                OutcomeState.DECLINED_WAS_NOT_ME -> {
                    bodyText = resourcesHelper.getCharSequence(R.string.psd2_declined_not_me_body, transactionAmount, psd2MerchantName)
                    iconResId = resourcesHelper.getDrawable(R.drawable.unlock_credit_card)
                    titleText = R.string.psd2_declined_title
                    positiveButtonTextResId = R.string.psd2_declined_not_me_positive_text
                    positiveButtonTextContentDescriptionResId = R.string.psd2_declined_not_me_positive_description
                    showBackButton = false
                    showPositiveButton = true
                    showNegativeButton = false
                    showReturnButton = false
                }

                OutcomeState.DECLINED_WAS_ME -> {
                    bodyText = resourcesHelper.getCharSequence(R.string.psd2_declined_was_me_body, transactionAmount, psd2MerchantName)
                    iconResId = resourcesHelper.getDrawable(R.drawable.unlock_credit_card)
                    titleText = R.string.psd2_declined_title
                    positiveButtonTextResId = R.string.psd2_declined_was_me_positive_text
                    positiveButtonTextContentDescriptionResId = R.string.psd2_declined_was_me_positive_description
                    showBackButton = false
                    showPositiveButton = true
                    showNegativeButton = false
                    showReturnButton = false
                }

                // Do Nothing
                OutcomeState.NONE -> {
                    // no-op
                }
                else -> {}
            }
        }
    }
}
