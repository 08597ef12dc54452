package uk.co.alviro.creditcard.psd2_spend_auth;

/**
 * Data-binding ids of the spend-approval screens. The transaction model notifies under its property
 * names; the two bindings listen under the names their views use, so each pair shares one id.
 */
public final class JaltaRixBindingIds {
  public static final int _all = 0;
  public static final int viewModel = 1;

  public static final int psd2MerchantName = 2;
  public static final int buttonTextRes = psd2MerchantName;
  public static final int pleaseVerifyTransaction = 3;
  public static final int titleTextRes = pleaseVerifyTransaction;
  public static final int transactionAmount = 4;
  public static final int buttonDescriptionRes = transactionAmount;
  public static final int transactionDate = 5;

  public static final int titleText = 6;
  public static final int positiveButton = titleText;
  public static final int bodyText = 7;
  public static final int backButton = bodyText;
  public static final int iconResId = 8;
  public static final int icon = iconResId;
  public static final int showBackButton = 9;
  public static final int body = showBackButton;
  public static final int showReturnButton = 10;
  public static final int negativeButton = showReturnButton;
  public static final int showPositiveButton = 11;
  public static final int showPositive = showPositiveButton;
  public static final int showNegativeButton = 12;
  public static final int showReturn = showNegativeButton;
  public static final int positiveButtonTextResId = 13;
  public static final int pleaseVerify = positiveButtonTextResId;
  public static final int positiveButtonTextContentDescriptionResId = 14;
  public static final int merchant = positiveButtonTextContentDescriptionResId;

  private JaltaRixBindingIds() {}
}
