/*
 * Exception with fixed code -1112 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class ApplicationReferral extends NewDayException {
   public ApplicationReferral() {
      super(-1112, null, null, null);
   }
}
