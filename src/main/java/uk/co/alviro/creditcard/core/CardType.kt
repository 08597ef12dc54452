package uk.co.alviro.creditcard.core

/** How the customer's card signs in: a Mastercard with strong authentication, or a store card. */
enum class CardType {
    mastercard,
    storeCard,
}
