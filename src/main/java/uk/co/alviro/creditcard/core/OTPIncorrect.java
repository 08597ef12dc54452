/*
 * Exception with fixed code -1104 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class OTPIncorrect extends NewDayException {
   public OTPIncorrect() {
      super(-1104, null, null, null);
   }
}
