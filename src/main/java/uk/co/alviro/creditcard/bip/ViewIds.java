package uk.co.alviro.creditcard.bip;

import com.fd.accessplusecs.aqua.R;

/** View ids used under this name; each field is the app resource constant it stands for. */
public final class ViewIds {
    public static final int buttonGroupId = R.id.buttonGroupId;
    public static final int closeButtonId = R.id.closeButtonId;
    public static final int contentFrameId = R.id.contentFrameId;
    public static final int dividerId = R.id.dividerId;
    public static final int fifthButtonId = R.id.fifthButtonId;
    public static final int fifthTipId = R.id.fifthTipId;
    public static final int firstTipId = R.id.firstTipId;
    public static final int fourthButtonId = R.id.fourthButtonId;
    public static final int fourthTipId = R.id.fourthTipId;
    public static final int iconButtonId = R.id.iconButtonId;
    public static final int iconTextRowId = R.id.iconTextRowId;
    public static final int labelTextId = R.id.labelTextId;
    public static final int logoImageId = R.id.logoImageId;
    public static final int messageTextId = R.id.messageTextId;
    public static final int primaryButtonId = R.id.primaryButtonId;
    public static final int secondButtonId = R.id.secondButtonId;
    public static final int secondTipId = R.id.secondTipId;
    public static final int thirdButtonId = R.id.thirdButtonId;
    public static final int thirdTipId = R.id.thirdTipId;
    public static final int titleTextId = R.id.titleTextId;
    public static final int toolbarId = R.id.toolbarId;

    private ViewIds() {
    }
}
