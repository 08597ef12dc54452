/*
 * Exception with fixed code -1114 and null for every other base-constructor argument.
 */
package uk.co.alviro.creditcard.core;

public final class ApplicationReferralDocsRequired extends NewDayException {
   public ApplicationReferralDocsRequired() {
      super(-1114, null, null, null);
   }
}
