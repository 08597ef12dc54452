package uk.co.alviro.creditcard.payments;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class PaymentStringIds {
    public static final int amountLabel = R.string.amountLabel;
    public static final int boostedPaymentDescription = R.string.boostedPaymentDescription;
    public static final int boostedPaymentLabel = R.string.boostedPaymentLabel;
    public static final int cardDetailsMessage = R.string.cardDetailsMessage;
    public static final int cardDetailsMultipleErrors = R.string.cardDetailsMultipleErrors;
    public static final int cardDetailsTitle = R.string.cardDetailsTitle;
    public static final int cardIssuerDeclineBody = R.string.cardIssuerDeclineBody;
    public static final int cardIssuerDeclineTitle = R.string.cardIssuerDeclineTitle;
    public static final int cardNumberInvalid = R.string.cardNumberInvalid;
    public static final int cardNumberLabel = R.string.cardNumberLabel;
    public static final int continueButton = R.string.continueButton;
    public static final int continueButtonText = R.string.continueButtonText;
    public static final int continueLabel = R.string.continueLabel;
    public static final int currentBalanceError = R.string.currentBalanceError;
    public static final int currentBalanceLabel = R.string.currentBalanceLabel;
    public static final int cvvInvalid = R.string.cvvInvalid;
    public static final int cvvLabel = R.string.cvvLabel;
    public static final int defaultErrorBody = R.string.defaultErrorBody;
    public static final int defaultErrorTitle = R.string.defaultErrorTitle;
    public static final int dialogFooter = R.string.dialogFooter;
    public static final int dialogIntro = R.string.dialogIntro;
    public static final int dialogTitle = R.string.dialogTitle;
    public static final int emptyAmountHint = R.string.emptyAmountHint;
    public static final int errorAlternativeButtonLabel = R.string.errorAlternativeButtonLabel;
    public static final int errorHighlightedButtonLabel = R.string.errorHighlightedButtonLabel;
    public static final int errorImageDescription = R.string.errorImageDescription;
    public static final int errorPrimaryButtonLabel = R.string.errorPrimaryButtonLabel;
    public static final int errorSecondaryButtonLabel = R.string.errorSecondaryButtonLabel;
    public static final int expiryDateLabel = R.string.expiryDateLabel;
    public static final int expiryInvalid = R.string.expiryInvalid;
    public static final int invalidAddressBody = R.string.invalidAddressBody;
    public static final int invalidAddressTitle = R.string.invalidAddressTitle;
    public static final int invalidCardBody = R.string.invalidCardBody;
    public static final int invalidCardTitle = R.string.invalidCardTitle;
    public static final int learnMore = R.string.learnMore;
    public static final int limitReachedBody = R.string.limitReachedBody;
    public static final int okButtonText = R.string.okButtonText;
    public static final int otherAmountButtonLabel = R.string.otherAmountButtonLabel;
    public static final int otherAmountHeader = R.string.otherAmountHeader;
    public static final int otherAmountHighlightedButtonLabel = R.string.otherAmountHighlightedButtonLabel;
    public static final int otherAmountHint = R.string.otherAmountHint;
    public static final int otherAmountInfo = R.string.otherAmountInfo;
    public static final int otherAmountLabel = R.string.otherAmountLabel;
    public static final int otherAmountTitle = R.string.otherAmountTitle;
    public static final int payOnlineButtonText = R.string.payOnlineButtonText;
    public static final int paymentRequestedLabel = R.string.paymentRequestedLabel;
    public static final int selectAmountDueDate = R.string.selectAmountDueDate;
    public static final int selectAmountHeader = R.string.selectAmountHeader;
    public static final int selectAmountIconDescription = R.string.selectAmountIconDescription;
    public static final int selectAmountRowText = R.string.selectAmountRowText;
    public static final int selectAmountTitle = R.string.selectAmountTitle;
    public static final int statementBalanceLabel = R.string.statementBalanceLabel;
    public static final int tableFirstRowEnd = R.string.tableFirstRowEnd;
    public static final int tableFirstRowStart = R.string.tableFirstRowStart;
    public static final int tableHeading = R.string.tableHeading;
    public static final int tableLastRowEnd = R.string.tableLastRowEnd;
    public static final int tableLastRowStart = R.string.tableLastRowStart;
    public static final int tableSecondRowEnd = R.string.tableSecondRowEnd;
    public static final int tableSecondRowStart = R.string.tableSecondRowStart;
    public static final int tableThirdRowEnd = R.string.tableThirdRowEnd;
    public static final int tableThirdRowStart = R.string.tableThirdRowStart;
    public static final int transferAccountLabel = R.string.transferAccountLabel;
    public static final int transferAccountValue = R.string.transferAccountValue;
    public static final int transferDescriptionLabel = R.string.transferDescriptionLabel;
    public static final int transferDescriptionValue = R.string.transferDescriptionValue;
    public static final int transferDetailsTitle = R.string.transferDetailsTitle;
    public static final int transferPayeeLabel = R.string.transferPayeeLabel;
    public static final int transferPayeeValue = R.string.transferPayeeValue;
    public static final int transferReferenceLabel = R.string.transferReferenceLabel;
    public static final int transferReferenceValue = R.string.transferReferenceValue;
    public static final int tryAgainBody = R.string.tryAgainBody;
    public static final int tryAgainButtonText = R.string.tryAgainButtonText;
    public static final int tryAgainTitle = R.string.tryAgainTitle;

    private PaymentStringIds() {
    }
}
