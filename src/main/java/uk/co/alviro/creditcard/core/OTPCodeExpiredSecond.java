/*
 * Exception with fixed code -1108 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class OTPCodeExpiredSecond extends NewDayException {
   public OTPCodeExpiredSecond() {
      super(-1108, null, null, null);
   }
}
