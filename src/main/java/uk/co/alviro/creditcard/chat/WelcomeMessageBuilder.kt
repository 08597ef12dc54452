/*
 * Builds the welcome message that launchChat shows when it opens a conversation. When the remote
 * flag isChatStartWithOptions is off, it returns a message with null text and no options.
 * Otherwise it returns a localized greeting with eleven quick replies, shown on every
 * conversation.
 */
package uk.co.alviro.creditcard.chat

import android.content.Context
import app.entitlements.GardeRio
import com.evdedex.infra.model.LPWelcomeMessage
import com.fd.accessplusecs.aqua.R
import model.QuickReply

class WelcomeMessageBuilder(
    private val remoteConfig: GardeRio,
    private val context: Context
) {

    /**
     * Each option gets the same string resource text in both of its text fields, with null as the
     * third argument.
     */
    private fun addOption(options: ArrayList<QuickReply>, label: String) {
        options.add(QuickReply(label, label, null))
    }

    fun build(): LPWelcomeMessage {
        if (!(remoteConfig.isChatStartWithOptions)) {
            return LPWelcomeMessage(null)
        }
        val checkBalance = context.getString(R.string.lp_option_check_balance)
        val paymentIssues = context.getString(R.string.lp_option_payment_issues)
        val creditLimitEnquiry = context.getString(R.string.lp_option_credit_limit_enquiry)
        val cardLostOrStolen = context.getString(R.string.lp_option_card_lost_or_stolen)
        val directDebitEnquiry = context.getString(R.string.lp_option_direct_debit_enquiry)
        val cardDeclined = context.getString(R.string.lp_option_card_declined)
        val transactionEnquiry = context.getString(R.string.lp_option_transaction_enquiry)
        val goingAbroad = context.getString(R.string.lp_option_going_abroad)
        val pinHelp = context.getString(R.string.lp_option_pin_help)
        val wantToPay = context.getString(R.string.lp_option_want_to_pay)
        val somethingElse = context.getString(R.string.lp_option_something_else)

        val options = ArrayList<QuickReply>()
        // The order of these calls is the order in which the options are added to the list.
        addOption(options, checkBalance)
        addOption(options, paymentIssues)
        addOption(options, creditLimitEnquiry)
        addOption(options, cardLostOrStolen)
        addOption(options, directDebitEnquiry)
        addOption(options, cardDeclined)
        addOption(options, transactionEnquiry)
        addOption(options, goingAbroad)
        addOption(options, pinHelp)
        addOption(options, wantToPay)
        addOption(options, somethingElse)
        val welcomeMessage = LPWelcomeMessage(
            context.getString(R.string.lp_welcome_message)
        )
        // Eleven options at four per row give rows of 4, 4 and 3.
        welcomeMessage.setItemsPerRow(4)
        welcomeMessage.addQuickReplies(options)
        welcomeMessage.setFrequency(LPWelcomeMessage.MessageFrequency.EVERY_CONVERSATION)
        return welcomeMessage
    }
}
