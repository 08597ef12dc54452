package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

/** Layouts used under this name; each field is the app resource constant it stands for. */
public final class LayoutResources {
    public static final int buttonLayout = R.layout.button_layout;
    public static final int cardWidget = R.layout.card_widget;
    public static final int imageText = R.layout.image_text;
    public static final int materialText = R.layout.material_text;
    public static final int menuItemSingleLine = R.layout.menu_item_single_line;
    public static final int numberPicker = R.layout.number_picker;
    public static final int twoTextView = R.layout.two_text_view;

    private LayoutResources() {
    }
}
