package uk.co.alviro.creditcard.app

import uk.co.alviro.creditcard.messaging.Customer

/**
 * The customer shown on the dashboard, kept for the chat profile.
 */
class GlobalCustomer {
    companion object Factory {
        private var customer: Customer? = null

        fun setCustomer(customer: Customer?) {
            this.customer = customer
        }

        fun getCustomer(): Customer? = customer
    }
}
