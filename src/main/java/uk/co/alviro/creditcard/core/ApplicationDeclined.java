/*
 * Exception with fixed code -1110 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class ApplicationDeclined extends NewDayException {
   public ApplicationDeclined() {
      super(-1110, null, null, null);
   }
}
