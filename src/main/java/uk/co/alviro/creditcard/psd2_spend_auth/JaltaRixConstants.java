package uk.co.alviro.creditcard.psd2_spend_auth;

import com.fd.accessplusecs.aqua.R;

/**
 * String resources of the spend-approval screens: the retry dialog after a failed request, and the
 * outcome page's starting title and button before an outcome sets its own.
 */
public final class JaltaRixConstants {
  public static final int ERROR_DIALOG_TITLE = R.string.error_generic_message;
  public static final int ERROR_DIALOG_MESSAGE = R.string.label_retry;
  public static final int TITLE_TEXT = R.string.psd2_approved_title;
  public static final int POSITIVE_BUTTON_TEXT = R.string.psd2_declined_this_you_positive_text;
  public static final int POSITIVE_BUTTON_CONTENT_DESCRIPTION = R.string.psd2_declined_this_you_positive_description;

  private JaltaRixConstants() {}
}
