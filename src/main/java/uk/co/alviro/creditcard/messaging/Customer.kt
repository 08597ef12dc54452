/*
 * Mutable record of customer account, name, email and number fields, all nullable.
 */
package uk.co.alviro.creditcard.messaging

data class Customer(
    var accountNumber: String?,
    var fullName: String?,
    var firstName: String?,
    var email: String?,
    var customerNumber: String?
)
