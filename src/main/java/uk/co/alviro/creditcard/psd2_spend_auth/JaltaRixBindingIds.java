/*
 * Holds int constants only, each read from a BR field. viewModel and _all stand alone; in every
 * other pair, the second name takes the first name's BR value. Data binding matches properties by
 * these ints, so a change sent under either name of a pair compares equal to the other.
 */
package uk.co.alviro.creditcard.psd2_spend_auth;

import com.fd.accessplusecs.aqua.BR;

/**
 * Data-binding field ids of the spend-approval screens, each the BR constant it stands for. The
 * transaction model notifies under its property names; the two bindings listen under the names
 * their views use, so each such pair shares the model's id.
 */
public final class JaltaRixBindingIds {
    /**
     * BR._all is the data-binding id that stands for every property of an object at once.
     */
    public static final int _all = BR._all;
    public static final int viewModel = BR.viewModel;

    public static final int psd2MerchantName = BR.psd2MerchantName;
    /**
     * For example, buttonTextRes equals psd2MerchantName, so a merchant name change and a button
     * text change are the same notification.
     */
    public static final int buttonTextRes = BR.psd2MerchantName;
    public static final int pleaseVerifyTransaction = BR.pleaseVerifyTransaction;
    public static final int titleTextRes = BR.pleaseVerifyTransaction;
    public static final int transactionAmount = BR.transactionAmount;
    public static final int buttonDescriptionRes = BR.transactionAmount;
    public static final int transactionDate = BR.transactionDate;

    public static final int titleText = BR.titleText;
    public static final int positiveButton = BR.titleText;
    public static final int bodyText = BR.bodyText;
    public static final int backButton = BR.bodyText;
    public static final int iconResId = BR.iconResId;
    public static final int icon = BR.iconResId;
    public static final int showBackButton = BR.showBackButton;
    public static final int body = BR.showBackButton;
    public static final int showReturnButton = BR.showReturnButton;
    public static final int negativeButton = BR.showReturnButton;
    public static final int showPositiveButton = BR.showPositiveButton;
    public static final int showPositive = BR.showPositiveButton;
    public static final int showNegativeButton = BR.showNegativeButton;
    public static final int showReturn = BR.showNegativeButton;
    public static final int positiveButtonTextResId = BR.positiveButtonTextResId;
    public static final int pleaseVerify = BR.positiveButtonTextResId;
    public static final int positiveButtonTextContentDescriptionResId = BR.positiveButtonTextContentDescriptionResId;
    public static final int merchant = BR.positiveButtonTextContentDescriptionResId;

    /**
     * Private, so the class is never instantiated.
     */
    private JaltaRixBindingIds() {
    }
}
