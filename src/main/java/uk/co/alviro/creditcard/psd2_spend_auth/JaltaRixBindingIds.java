package uk.co.alviro.creditcard.psd2_spend_auth;

import com.fd.accessplusecs.aqua.BR;

/** Data-binding field ids used under this name; each field is the app resource constant it stands for. */
public final class JaltaRixBindingIds {
    public static final int _all = BR._all;
    public static final int backButton = BR.backButton;
    public static final int body = BR.body;
    public static final int bodyText = BR.bodyText;
    public static final int buttonDescriptionRes = BR.buttonDescriptionRes;
    public static final int buttonTextRes = BR.buttonTextRes;
    public static final int icon = BR.icon;
    public static final int iconResId = BR.iconResId;
    public static final int merchant = BR.merchant;
    public static final int negativeButton = BR.negativeButton;
    public static final int pleaseVerify = BR.pleaseVerify;
    public static final int pleaseVerifyTransaction = BR.pleaseVerifyTransaction;
    public static final int positiveButton = BR.positiveButton;
    public static final int positiveButtonTextContentDescriptionResId = BR.positiveButtonTextContentDescriptionResId;
    public static final int positiveButtonTextResId = BR.positiveButtonTextResId;
    public static final int psd2MerchantName = BR.psd2MerchantName;
    public static final int showBackButton = BR.showBackButton;
    public static final int showNegativeButton = BR.showNegativeButton;
    public static final int showPositive = BR.showPositive;
    public static final int showPositiveButton = BR.showPositiveButton;
    public static final int showReturn = BR.showReturn;
    public static final int showReturnButton = BR.showReturnButton;
    public static final int titleText = BR.titleText;
    public static final int titleTextRes = BR.titleTextRes;
    public static final int transactionAmount = BR.transactionAmount;
    public static final int transactionDate = BR.transactionDate;
    public static final int viewModel = BR.viewModel;

    private JaltaRixBindingIds() {
    }
}
