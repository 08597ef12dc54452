package res;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class StringResources {
    public static final int button_check_eligibility = R.string.button_check_eligibility;
    public static final int button_continue = R.string.button_continue;
    public static final int button_ok = R.string.button_ok;
    public static final int defaultBrandString = R.string.defaultBrandString;
    public static final int dialog_error_title = R.string.dialog_error_title;
    public static final int dialog_exit_cancel = R.string.dialog_exit_cancel;
    public static final int dialog_exit_confirm = R.string.dialog_exit_confirm;
    public static final int dialog_exit_message = R.string.dialog_exit_message;
    public static final int dialog_exit_title = R.string.dialog_exit_title;
    public static final int downloadFailed = R.string.downloadFailed;
    public static final int error_date_of_birth = R.string.error_date_of_birth;
    public static final int error_email_and_phone_blacklisted = R.string.error_email_and_phone_blacklisted;
    public static final int error_email_blacklisted = R.string.error_email_blacklisted;
    public static final int error_first_name = R.string.error_first_name;
    public static final int error_income = R.string.error_income;
    public static final int error_invalid_flat_number = R.string.error_invalid_flat_number;
    public static final int error_invalid_house_name = R.string.error_invalid_house_name;
    public static final int error_invalid_house_number = R.string.error_invalid_house_number;
    public static final int error_last_name = R.string.error_last_name;
    public static final int error_partner_income = R.string.error_partner_income;
    public static final int error_phone_blacklisted = R.string.error_phone_blacklisted;
    public static final int error_postcode = R.string.error_postcode;
    public static final int radio_button_dr = R.string.radio_button_dr;
    public static final int radio_button_miss = R.string.radio_button_miss;
    public static final int radio_button_mr = R.string.radio_button_mr;
    public static final int radio_button_mrs = R.string.radio_button_mrs;
    public static final int radio_button_ms = R.string.radio_button_ms;
    public static final int resendDialogClosed = R.string.resendDialogClosed;
    public static final int resendMaskedMessage = R.string.resendMaskedMessage;
    public static final int step_title_1 = R.string.step_title_1;
    public static final int step_title_2 = R.string.step_title_2;
    public static final int step_title_3 = R.string.step_title_3;
    public static final int step_title_4 = R.string.step_title_4;
    public static final int step_title_4b = R.string.step_title_4b;
    public static final int step_title_5 = R.string.step_title_5;
    public static final int step_title_6 = R.string.step_title_6;
    public static final int tag_previous_address = R.string.tag_previous_address;
    public static final int tag_previous_address_search = R.string.tag_previous_address_search;
    public static final int terms_and_privacy_text = R.string.terms_and_privacy_text;
    public static final int testBrandString = R.string.testBrandString;
    public static final int time_lived_error = R.string.time_lived_error;
    public static final int uploadFailed = R.string.uploadFailed;
    public static final int warning_income = R.string.warning_income;
    public static final int warning_partner_income = R.string.warning_partner_income;

    private StringResources() {
    }
}
