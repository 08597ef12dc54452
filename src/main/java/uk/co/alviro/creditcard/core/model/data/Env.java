/*
 * Selectable environments: three named tiers plus a custom target and a mock mode.
 */
package uk.co.alviro.creditcard.core.model.data;

public enum Env {
   SIT,
   UAT,
   PROD,
   CUSTOM,
   MOCK
}
