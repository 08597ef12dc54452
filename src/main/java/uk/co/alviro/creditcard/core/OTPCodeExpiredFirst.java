/*
 * Exception with fixed code -1107 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class OTPCodeExpiredFirst extends NewDayException {
   public OTPCodeExpiredFirst() {
      super(-1107, null, null, null);
   }
}
