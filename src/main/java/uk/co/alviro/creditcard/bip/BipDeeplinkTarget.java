/*
 * Declares six plain enum constants, with no fields or methods of their own.
 */
package uk.co.alviro.creditcard.bip;

public enum BipDeeplinkTarget {
    SPENDING_CAP, TIPS, ACCOUNT_SUMMARY, PAYMENT_CALCULATOR, HELP_AND_SUPPORT, TRUSTED_RETAILERS
}
