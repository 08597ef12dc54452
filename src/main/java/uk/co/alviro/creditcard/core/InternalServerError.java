/*
 * Exception with fixed code -1009 carrying the caller's message; the last two base-constructor
 * arguments are null.
 */
package uk.co.alviro.creditcard.core;

public final class InternalServerError extends NewDayException {
   public InternalServerError(String message) {
      super(-1009, message, null, null);
   }
}
