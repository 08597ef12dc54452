/*
 * Possible outcomes of an application: acceptance, rejection or one of several referral variants.
 */
package uk.co.alviro.android.dataclasses;

public enum ApplicationState {
  ACCEPTED,
  ACCEPTED_DOWNSELL,
  REJECTED,
  REJECTED_DUPLICATE_APPLICATION,
  REFERRAL,
  TECHNICAL_REFERRAL,
  REFERRAL_DOCS_REQUIRED
}
