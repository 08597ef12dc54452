/*
 * Exception with fixed code -1113 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class ApplicationTechnicalReferral extends NewDayException {
   public ApplicationTechnicalReferral() {
      super(-1113, null, null, null);
   }
}
