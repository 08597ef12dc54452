/*
 * Exception with fixed code -1111 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class ApplicationDeclinedDuplicate extends NewDayException {
   public ApplicationDeclinedDuplicate() {
      super(-1111, null, null, null);
   }
}
