/*
 * Exception with fixed code -1106 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class OTPIncorrectTooManyAttempts extends NewDayException {
   public OTPIncorrectTooManyAttempts() {
      super(-1106, null, null, null);
   }
}
