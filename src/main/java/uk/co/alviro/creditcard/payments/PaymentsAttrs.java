/*
 * Holds two int constants: attrA has the same value as InboxAttrs.finishEnter, and attrB has the
 * same value as InboxAttrs.finishExit.
 */
package uk.co.alviro.creditcard.payments;

public final class PaymentsAttrs {
  public static final int attrA = 2130772001;

  public static final int attrB = 2130772005;
}
