package resources;

import com.fd.accessplusecs.aqua.R;

/** String resources, View ids used under this name; each field is the app resource constant it stands for. */
public final class ResourceIds2 {
    public static final int AmountWithPounds = R.string.AmountWithPounds;
    public static final int CommonReview_DependantsMoreThanTwo = R.string.CommonReview_DependantsMoreThanTwo;
    public static final int CommonReview_DependantsOne = R.string.CommonReview_DependantsOne;
    public static final int CommonReview_DependantsTwo = R.string.CommonReview_DependantsTwo;
    public static final int DependantsNone = R.string.DependantsNone;
    public static final int action_lets_get_started = R.string.action_lets_get_started;
    public static final int activateWithGWallet_continueStatus = R.string.activateWithGWallet_continueStatus;
    public static final int button_continue_application = R.string.button_continue_application;
    public static final int button_forgotten_passcode = R.string.button_forgotten_passcode;
    public static final int error_app_incorrect_btn = R.string.error_app_incorrect_btn;
    public static final int error_application_details_incorrect_body = R.string.error_application_details_incorrect_body;
    public static final int error_application_expired_body = R.string.error_application_expired_body;
    public static final int error_application_expired_positive_btn = R.id.error_application_expired_positive_btn;
    public static final int error_application_expired_title = R.string.error_application_expired_title;
    public static final int error_application_passcode_incorrect_body = R.string.error_application_passcode_incorrect_body;
    public static final int error_button_review_application = R.string.error_button_review_application;
    public static final int error_forgotten_passcode_body = R.string.error_forgotten_passcode_body;
    public static final int error_forgotten_passcode_title = R.string.error_forgotten_passcode_title;
    public static final int error_generic_incorrect = R.string.error_generic_incorrect;
    public static final int error_unable_to_load_application = R.string.error_unable_to_load_application;
    public static final int error_unable_to_load_application_title = R.string.error_unable_to_load_application_title;
    public static final int firstActionButton = R.id.firstActionButton;
    public static final int loading_current = R.string.loading_current;
    public static final int loading_previous = R.string.loading_previous;
    public static final int onb_CC_housekeeping_message = R.string.onb_CC_housekeeping_message;
    public static final int onb_accessibility_loading_please_wait = R.string.onb_accessibility_loading_please_wait;
    public static final int onb_eligibility_requirements = R.string.onb_eligibility_requirements;
    public static final int please_wait = R.string.please_wait;
    public static final int pre_application_terms_embedded_html = R.string.pre_application_terms_embedded_html;
    public static final int processing_apply_for_ccard = R.string.processing_apply_for_ccard;
    public static final int progress_retrieve_application_code = R.string.progress_retrieve_application_code;
    public static final int secretMenuOptionId = R.id.secretMenuOptionId;
    public static final int secure_storage_removed_message = R.string.secure_storage_removed_message;
    public static final int service_alert_message_body = R.string.service_alert_message_body;
    public static final int service_empty_employment = R.string.service_empty_employment;
    public static final int service_empty_marital = R.string.service_empty_marital;
    public static final int service_empty_residential = R.string.service_empty_residential;
    public static final int service_empty_title = R.string.service_empty_title;
    public static final int service_invalid_county = R.string.service_invalid_county;
    public static final int service_invalid_email = R.string.service_invalid_email;
    public static final int service_invalid_flat_name_house_number = R.string.service_invalid_flat_name_house_number;
    public static final int service_invalid_mobile = R.string.service_invalid_mobile;
    public static final int service_invalid_postcode = R.string.service_invalid_postcode;
    public static final int service_invalid_street = R.string.service_invalid_street;
    public static final int service_invalid_town = R.string.service_invalid_town;
    public static final int service_no_lookup_address = R.string.service_no_lookup_address;
    public static final int service_no_machine = R.string.service_no_machine;
    public static final int title_eligibility_intro = R.string.title_eligibility_intro;

    private ResourceIds2() {
    }
}
