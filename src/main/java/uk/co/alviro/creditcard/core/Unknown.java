/*
 * Exception with fixed code -2000 carrying the caller's message; the last two base-constructor
 * arguments are null.
 */
package uk.co.alviro.creditcard.core;

public final class Unknown extends NewDayException {
   public Unknown(String message) {
      super(-2000, message, null, null);
   }
}
