/*
 * Exception with fixed code -1109 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class OTPCodeExpiredLast extends NewDayException {
   public OTPCodeExpiredLast() {
      super(-1109, null, null, null);
   }
}
