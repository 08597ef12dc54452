/*
 * Exception with fixed code -1105 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class OTPIncorrectSecondAttempt extends NewDayException {
   public OTPIncorrectSecondAttempt() {
      super(-1105, null, null, null);
   }
}
