package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

/** View ids used under this name; each field is the app resource constant it stands for. */
public final class IdResources {
    public static final int buttonBg = R.id.buttonBg;
    public static final int buttonProgressbar = R.id.buttonProgressbar;
    public static final int buttonTextview = R.id.buttonTextview;
    public static final int cardAmount = R.id.cardAmount;
    public static final int cardBarrier = R.id.cardBarrier;
    public static final int cardContent = R.id.cardContent;
    public static final int cardMerchant = R.id.cardMerchant;
    public static final int cardSubtitle = R.id.cardSubtitle;
    public static final int cardTitle = R.id.cardTitle;
    public static final int cardTitleGroup = R.id.cardTitleGroup;
    public static final int cardTopView = R.id.cardTopView;
    public static final int firstNumberPicker = R.id.firstNumberPicker;
    public static final int imageTextIcon = R.id.imageTextIcon;
    public static final int imageTextLabel = R.id.imageTextLabel;
    public static final int imageTextText = R.id.imageTextText;
    public static final int imageTextValue = R.id.imageTextValue;
    public static final int materialIcon = R.id.materialIcon;
    public static final int materialLabel = R.id.materialLabel;
    public static final int materialValue = R.id.materialValue;
    public static final int menuItemArrow = R.id.menuItemArrow;
    public static final int menuItemLayoutSingle = R.id.menuItemLayoutSingle;
    public static final int menuItemText = R.id.menuItemText;
    public static final int pickerNumber = R.id.pickerNumber;
    public static final int pickerText = R.id.pickerText;
    public static final int rowTitle = R.id.rowTitle;
    public static final int rowValue = R.id.rowValue;
    public static final int secondNumberPicker = R.id.secondNumberPicker;

    private IdResources() {
    }
}
