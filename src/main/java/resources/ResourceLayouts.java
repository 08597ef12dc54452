package resources;

import com.fd.accessplusecs.aqua.R;

/** Layouts used under this name; each field is the app resource constant it stands for. */
public final class ResourceLayouts {
    public static final int acquisitionForm = R.layout.acquisition_form;
    public static final int activityOnboarding = R.layout.activity_onboarding;
    public static final int boardingFragment = R.layout.fragment_boarding_declined_docs_required;
    public static final int buttonGroup = R.layout.button_group;
    public static final int buttonPair = R.layout.button_pair;
    public static final int cardButtonsLayout = R.layout.card_buttons_layout;
    public static final int cardDetails = R.layout.fragment_application_simple_decline;
    public static final int cardScreen = R.layout.card_screen;
    public static final int cardTextLayout = R.layout.card_text_layout;
    public static final int card_actions_layout = R.layout.card_actions_layout;
    public static final int card_header_layout = R.layout.card_header_layout;
    public static final int card_options_layout = R.layout.card_options_layout;
    public static final int compositeLayout = R.layout.composite_layout;
    public static final int contentEligibilityReviewDetails = R.layout.content_eligiblility_review_details;
    public static final int contentEligibilitySuccess = R.layout.content_eligiblility_success;
    public static final int contentScroll = R.layout.content_scroll;
    public static final int enterApplicationCode = R.layout.fragment_enter_application_code;
    public static final int content_application_details = R.layout.content_application_details;
    public static final int content_eligiblility_review_details = R.layout.content_eligiblility_review_details;
    public static final int content_eligiblility_success = R.layout.content_eligiblility_success;
    public static final int editFields = R.layout.edit_fields;
    public static final int eligibilityReviewLayout = R.layout.fragment_eligibility_accepted;
    public static final int form_scroll = R.layout.form_scroll;
    public static final int fragment_add_to_google_wallet = R.layout.fragment_add_to_google_wallet;
    public static final int fragment_application_accepted = R.layout.fragment_application_accepted;
    public static final int fragment_application_complex_refer = R.layout.fragment_application_complex_refer;
    public static final int fragment_application_simple_decline = R.layout.fragment_application_simple_decline;
    public static final int fragment_boarding_declined_docs_required = R.layout.fragment_boarding_declined_docs_required;
    public static final int fragment_build_better_credit = R.layout.fragment_build_better_credit;
    public static final int fragment_eligibility_accepted = R.layout.fragment_eligibility_accepted;
    public static final int gen_section_spinner = R.layout.gen_section_spinner;
    public static final int gen_section_two = R.layout.gen_section_two;
    public static final int guidelineLayout = R.layout.guideline_layout;
    public static final int idCheck = R.layout.fragment_sign_documents;
    public static final int idCheckRadio = R.layout.id_check_radio;
    public static final int id_check = R.layout.id_check;
    public static final int images = R.layout.images;
    public static final int loadingSpinner = R.layout.loading_spinner;
    public static final int loadingWeb = R.layout.loading_web;
    public static final int loading_spinner_layout = R.layout.loading_spinner_layout;
    public static final int main = R.layout.content_eligiblility_review_details;
    public static final int offerSpinner = R.layout.fragment_add_to_google_wallet;
    public static final int panelButtonLayout = R.layout.panel_button_layout;
    public static final int passcode = R.layout.passcode;
    public static final int progressIndicator = R.layout.progress_indicator;
    public static final int recycler_list = R.layout.recycler_list;
    public static final int scrollButton = R.layout.scroll_button;
    public static final int scrollDetail = R.layout.scroll_detail;
    public static final int scrollDetailsLayout = R.layout.scroll_details_layout;
    public static final int singleText = R.layout.item_single_text;
    public static final int submit = R.layout.submit;

    private ResourceLayouts() {
    }
}
