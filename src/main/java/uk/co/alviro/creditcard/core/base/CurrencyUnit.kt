package uk.co.alviro.creditcard.core.base

/** The unit an amount of money is given in. */
enum class CurrencyUnit {
    PENCE,
    POUNDS,
}
