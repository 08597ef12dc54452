package res;

import com.fd.accessplusecs.aqua.R;

/** Layouts used under this name; each field is the app resource constant it stands for. */
public final class ResourceLayouts {
    public static final int cardAction = R.layout.card_action;
    public static final int card_acquisition = R.layout.fragment_application_accepted;
    public static final int card_options = R.layout.fragment_application_complex_refer;
    public static final int card_options_content = R.layout.card_options_content;
    public static final int contentScreen = R.layout.fragment_build_better_credit;
    public static final int content_application_details = R.layout.content_application_details;
    public static final int content_card = R.layout.content_card;
    public static final int content_card_details = R.layout.content_pre_application_terms;
    public static final int detailsScreen = R.layout.details_screen;

    private ResourceLayouts() {
    }
}
