/*
 * Gives shorter Java names to string resource ids from the generated R class, so code in this
 * package can refer to them without spelling out the resource names. Every field is a plain alias:
 * its value is whatever R.string assigns, and nothing here reads or formats text. The fields fall
 * into three runs: lowercase letter aliases, uppercase letter aliases, and a tail of descriptive
 * aliases for sdk_-prefixed strings. Renaming a resource in the resource files breaks the matching
 * line here at compile time.
 */
package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

public final class StringIds {
    /**
     * Each lowercase letter from a to r has three fields, the bare one plus Alt and Alt2, and each
     * points at a separate resource named wrapper_string_ids_res_id_lower_ followed by the letter
     * and its suffix in lower case, so resIdLowerAAlt2 maps to
     * wrapper_string_ids_res_id_lower_aalt2.
     */
    public static final int resIdLowerA = R.string.wrapper_string_ids_res_id_lower_a;
    public static final int resIdLowerAAlt = R.string.wrapper_string_ids_res_id_lower_aalt;
    public static final int resIdLowerAAlt2 = R.string.wrapper_string_ids_res_id_lower_aalt2;
    public static final int resIdLowerB = R.string.wrapper_string_ids_res_id_lower_b;
    public static final int resIdLowerBAlt = R.string.wrapper_string_ids_res_id_lower_balt;
    public static final int resIdLowerBAlt2 = R.string.wrapper_string_ids_res_id_lower_balt2;
    public static final int resIdLowerC = R.string.wrapper_string_ids_res_id_lower_c;
    public static final int resIdLowerCAlt = R.string.wrapper_string_ids_res_id_lower_calt;
    public static final int resIdLowerCAlt2 = R.string.wrapper_string_ids_res_id_lower_calt2;
    public static final int resIdLowerD = R.string.wrapper_string_ids_res_id_lower_d;
    public static final int resIdLowerDAlt = R.string.wrapper_string_ids_res_id_lower_dalt;
    public static final int resIdLowerDAlt2 = R.string.wrapper_string_ids_res_id_lower_dalt2;
    public static final int resIdLowerE = R.string.wrapper_string_ids_res_id_lower_e;
    public static final int resIdLowerEAlt = R.string.wrapper_string_ids_res_id_lower_ealt;
    public static final int resIdLowerEAlt2 = R.string.wrapper_string_ids_res_id_lower_ealt2;
    public static final int resIdLowerF = R.string.wrapper_string_ids_res_id_lower_f;
    public static final int resIdLowerFAlt = R.string.wrapper_string_ids_res_id_lower_falt;
    public static final int resIdLowerFAlt2 = R.string.wrapper_string_ids_res_id_lower_falt2;
    /**
     * Because each field of a triple is its own resource, editing the text behind resIdLowerG does
     * not change resIdLowerGAlt or resIdLowerGAlt2.
     */
    public static final int resIdLowerG = R.string.wrapper_string_ids_res_id_lower_g;
    public static final int resIdLowerGAlt = R.string.wrapper_string_ids_res_id_lower_galt;
    public static final int resIdLowerGAlt2 = R.string.wrapper_string_ids_res_id_lower_galt2;
    public static final int resIdLowerH = R.string.wrapper_string_ids_res_id_lower_h;
    public static final int resIdLowerHAlt = R.string.wrapper_string_ids_res_id_lower_halt;
    public static final int resIdLowerHAlt2 = R.string.wrapper_string_ids_res_id_lower_halt2;
    public static final int resIdLowerI = R.string.wrapper_string_ids_res_id_lower_i;
    public static final int resIdLowerIAlt = R.string.wrapper_string_ids_res_id_lower_ialt;
    public static final int resIdLowerIAlt2 = R.string.wrapper_string_ids_res_id_lower_ialt2;
    /**
     * The resource name is formed only by lowercasing the field suffix, with no separator between
     * letter and suffix, so resIdLowerJAlt becomes wrapper_string_ids_res_id_lower_jalt; a new
     * variant must follow the same spelling or the R reference will not resolve.
     */
    public static final int resIdLowerJ = R.string.wrapper_string_ids_res_id_lower_j;
    public static final int resIdLowerJAlt = R.string.wrapper_string_ids_res_id_lower_jalt;
    public static final int resIdLowerJAlt2 = R.string.wrapper_string_ids_res_id_lower_jalt2;
    public static final int resIdLowerK = R.string.wrapper_string_ids_res_id_lower_k;
    public static final int resIdLowerKAlt = R.string.wrapper_string_ids_res_id_lower_kalt;
    public static final int resIdLowerKAlt2 = R.string.wrapper_string_ids_res_id_lower_kalt2;
    public static final int resIdLowerL = R.string.wrapper_string_ids_res_id_lower_l;
    public static final int resIdLowerLAlt = R.string.wrapper_string_ids_res_id_lower_lalt;
    public static final int resIdLowerLAlt2 = R.string.wrapper_string_ids_res_id_lower_lalt2;
    public static final int resIdLowerM = R.string.wrapper_string_ids_res_id_lower_m;
    public static final int resIdLowerMAlt = R.string.wrapper_string_ids_res_id_lower_malt;
    public static final int resIdLowerMAlt2 = R.string.wrapper_string_ids_res_id_lower_malt2;
    public static final int resIdLowerN = R.string.wrapper_string_ids_res_id_lower_n;
    public static final int resIdLowerNAlt = R.string.wrapper_string_ids_res_id_lower_nalt;
    public static final int resIdLowerNAlt2 = R.string.wrapper_string_ids_res_id_lower_nalt2;
    public static final int resIdLowerO = R.string.wrapper_string_ids_res_id_lower_o;
    public static final int resIdLowerOAlt = R.string.wrapper_string_ids_res_id_lower_oalt;
    public static final int resIdLowerOAlt2 = R.string.wrapper_string_ids_res_id_lower_oalt2;
    public static final int resIdLowerP = R.string.wrapper_string_ids_res_id_lower_p;
    public static final int resIdLowerPAlt = R.string.wrapper_string_ids_res_id_lower_palt;
    public static final int resIdLowerPAlt2 = R.string.wrapper_string_ids_res_id_lower_palt2;
    public static final int resIdLowerQ = R.string.wrapper_string_ids_res_id_lower_q;
    public static final int resIdLowerQAlt = R.string.wrapper_string_ids_res_id_lower_qalt;
    public static final int resIdLowerQAlt2 = R.string.wrapper_string_ids_res_id_lower_qalt2;
    /**
     * resIdLowerR and its two variants are the last lowercase triple, giving 54 fields for the
     * eighteen letters a to r.
     */
    public static final int resIdLowerR = R.string.wrapper_string_ids_res_id_lower_r;
    public static final int resIdLowerRAlt = R.string.wrapper_string_ids_res_id_lower_ralt;
    public static final int resIdLowerRAlt2 = R.string.wrapper_string_ids_res_id_lower_ralt2;
    /**
     * From s to z the lowercase run has only the bare field and Alt, 16 fields for these eight
     * letters; there is no resIdLowerSAlt2 or any later Alt2, so referring to one fails to
     * compile.
     */
    public static final int resIdLowerS = R.string.wrapper_string_ids_res_id_lower_s;
    public static final int resIdLowerSAlt = R.string.wrapper_string_ids_res_id_lower_salt;
    public static final int resIdLowerT = R.string.wrapper_string_ids_res_id_lower_t;
    public static final int resIdLowerTAlt = R.string.wrapper_string_ids_res_id_lower_talt;
    public static final int resIdLowerU = R.string.wrapper_string_ids_res_id_lower_u;
    public static final int resIdLowerUAlt = R.string.wrapper_string_ids_res_id_lower_ualt;
    public static final int resIdLowerV = R.string.wrapper_string_ids_res_id_lower_v;
    public static final int resIdLowerVAlt = R.string.wrapper_string_ids_res_id_lower_valt;
    public static final int resIdLowerW = R.string.wrapper_string_ids_res_id_lower_w;
    public static final int resIdLowerWAlt = R.string.wrapper_string_ids_res_id_lower_walt;
    public static final int resIdLowerX = R.string.wrapper_string_ids_res_id_lower_x;
    public static final int resIdLowerXAlt = R.string.wrapper_string_ids_res_id_lower_xalt;
    public static final int resIdLowerY = R.string.wrapper_string_ids_res_id_lower_y;
    public static final int resIdLowerYAlt = R.string.wrapper_string_ids_res_id_lower_yalt;
    /**
     * resIdLowerZAlt closes the lowercase run at 70 fields in all: 54 from the triples and 16 from
     * the pairs.
     */
    public static final int resIdLowerZ = R.string.wrapper_string_ids_res_id_lower_z;
    public static final int resIdLowerZAlt = R.string.wrapper_string_ids_res_id_lower_zalt;
    /**
     * Uppercase aliases use the wrapper_string_ids_res_id_upper_ prefix with the letter in lower
     * case, so resIdUpperA maps to wrapper_string_ids_res_id_upper_a and differs from
     * resIdLowerA's resource name only in the upper_ segment.
     */
    public static final int resIdUpperA = R.string.wrapper_string_ids_res_id_upper_a;
    public static final int resIdUpperAAlt = R.string.wrapper_string_ids_res_id_upper_aalt;
    public static final int resIdUpperB = R.string.wrapper_string_ids_res_id_upper_b;
    public static final int resIdUpperBAlt = R.string.wrapper_string_ids_res_id_upper_balt;
    public static final int resIdUpperC = R.string.wrapper_string_ids_res_id_upper_c;
    public static final int resIdUpperCAlt = R.string.wrapper_string_ids_res_id_upper_calt;
    public static final int resIdUpperD = R.string.wrapper_string_ids_res_id_upper_d;
    public static final int resIdUpperDAlt = R.string.wrapper_string_ids_res_id_upper_dalt;
    public static final int resIdUpperE = R.string.wrapper_string_ids_res_id_upper_e;
    public static final int resIdUpperEAlt = R.string.wrapper_string_ids_res_id_upper_ealt;
    public static final int resIdUpperF = R.string.wrapper_string_ids_res_id_upper_f;
    public static final int resIdUpperFAlt = R.string.wrapper_string_ids_res_id_upper_falt;
    public static final int resIdUpperG = R.string.wrapper_string_ids_res_id_upper_g;
    public static final int resIdUpperGAlt = R.string.wrapper_string_ids_res_id_upper_galt;
    public static final int resIdUpperH = R.string.wrapper_string_ids_res_id_upper_h;
    public static final int resIdUpperHAlt = R.string.wrapper_string_ids_res_id_upper_halt;
    public static final int resIdUpperI = R.string.wrapper_string_ids_res_id_upper_i;
    public static final int resIdUpperIAlt = R.string.wrapper_string_ids_res_id_upper_ialt;
    public static final int resIdUpperJ = R.string.wrapper_string_ids_res_id_upper_j;
    public static final int resIdUpperJAlt = R.string.wrapper_string_ids_res_id_upper_jalt;
    public static final int resIdUpperK = R.string.wrapper_string_ids_res_id_upper_k;
    public static final int resIdUpperKAlt = R.string.wrapper_string_ids_res_id_upper_kalt;
    public static final int resIdUpperL = R.string.wrapper_string_ids_res_id_upper_l;
    public static final int resIdUpperLAlt = R.string.wrapper_string_ids_res_id_upper_lalt;
    public static final int resIdUpperM = R.string.wrapper_string_ids_res_id_upper_m;
    public static final int resIdUpperMAlt = R.string.wrapper_string_ids_res_id_upper_malt;
    /**
     * Every uppercase letter has exactly a bare field and an Alt field; none has Alt2, not even
     * the letters that have one in the lowercase run.
     */
    public static final int resIdUpperN = R.string.wrapper_string_ids_res_id_upper_n;
    public static final int resIdUpperNAlt = R.string.wrapper_string_ids_res_id_upper_nalt;
    public static final int resIdUpperO = R.string.wrapper_string_ids_res_id_upper_o;
    public static final int resIdUpperOAlt = R.string.wrapper_string_ids_res_id_upper_oalt;
    public static final int resIdUpperP = R.string.wrapper_string_ids_res_id_upper_p;
    public static final int resIdUpperPAlt = R.string.wrapper_string_ids_res_id_upper_palt;
    public static final int resIdUpperQ = R.string.wrapper_string_ids_res_id_upper_q;
    public static final int resIdUpperQAlt = R.string.wrapper_string_ids_res_id_upper_qalt;
    public static final int resIdUpperR = R.string.wrapper_string_ids_res_id_upper_r;
    public static final int resIdUpperRAlt = R.string.wrapper_string_ids_res_id_upper_ralt;
    public static final int resIdUpperS = R.string.wrapper_string_ids_res_id_upper_s;
    public static final int resIdUpperSAlt = R.string.wrapper_string_ids_res_id_upper_salt;
    public static final int resIdUpperT = R.string.wrapper_string_ids_res_id_upper_t;
    public static final int resIdUpperTAlt = R.string.wrapper_string_ids_res_id_upper_talt;
    public static final int resIdUpperU = R.string.wrapper_string_ids_res_id_upper_u;
    public static final int resIdUpperUAlt = R.string.wrapper_string_ids_res_id_upper_ualt;
    public static final int resIdUpperV = R.string.wrapper_string_ids_res_id_upper_v;
    public static final int resIdUpperVAlt = R.string.wrapper_string_ids_res_id_upper_valt;
    public static final int resIdUpperW = R.string.wrapper_string_ids_res_id_upper_w;
    public static final int resIdUpperWAlt = R.string.wrapper_string_ids_res_id_upper_walt;
    public static final int resIdUpperX = R.string.wrapper_string_ids_res_id_upper_x;
    public static final int resIdUpperXAlt = R.string.wrapper_string_ids_res_id_upper_xalt;
    public static final int resIdUpperY = R.string.wrapper_string_ids_res_id_upper_y;
    public static final int resIdUpperYAlt = R.string.wrapper_string_ids_res_id_upper_yalt;
    /**
     * resIdUpperZAlt ends the uppercase run of 52 fields, two for each of the 26 letters.
     */
    public static final int resIdUpperZ = R.string.wrapper_string_ids_res_id_upper_z;
    public static final int resIdUpperZAlt = R.string.wrapper_string_ids_res_id_upper_zalt;
    /**
     * From here each field aliases a resource named sdk_ plus the field name in snake case, so
     * agentLabel refers to sdk_agent_label; these lines spell out the R class in full, and it is
     * the same class imported at the top.
     */
    public static final int agentLabel = com.fd.accessplusecs.aqua.R.string.sdk_agent_label;
    public static final int infoLabel = com.fd.accessplusecs.aqua.R.string.sdk_info_label;
    public static final int linkLabel = com.fd.accessplusecs.aqua.R.string.sdk_link_label;
    /**
     * The four call fields pair video or voice with pending or accepted, and each points at its
     * own sdk_ resource with the same words in snake case.
     */
    public static final int videoCallPending = com.fd.accessplusecs.aqua.R.string.sdk_video_call_pending;
    public static final int voiceCallPending = com.fd.accessplusecs.aqua.R.string.sdk_voice_call_pending;
    public static final int videoCallAccepted = com.fd.accessplusecs.aqua.R.string.sdk_video_call_accepted;
    public static final int voiceCallAccepted = com.fd.accessplusecs.aqua.R.string.sdk_voice_call_accepted;
    /**
     * structured_content_error and the a11y_ fields below are already in snake case, so their
     * resource name is the field name with only sdk_ prepended.
     */
    public static final int structured_content_error = com.fd.accessplusecs.aqua.R.string.sdk_structured_content_error;
    public static final int a11y_agent_sender = com.fd.accessplusecs.aqua.R.string.sdk_a11y_agent_sender;
    public static final int a11y_role_text = com.fd.accessplusecs.aqua.R.string.sdk_a11y_role_text;
    public static final int a11y_consumer_sender = com.fd.accessplusecs.aqua.R.string.sdk_a11y_consumer_sender;
    public static final int a11y_link = com.fd.accessplusecs.aqua.R.string.sdk_a11y_link;
    /**
     * The accessibility fields and the a11y_ fields point at distinct resources, for example
     * sdk_accessibility_agent for accessibilityAgent and sdk_a11y_agent_sender for
     * a11y_agent_sender, so changing one leaves the other as it is.
     */
    public static final int accessibilityAgent = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_agent;
    public static final int accessibilityReceived = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_received;
    public static final int accessibilityMessagePrefix = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_message_prefix;
    public static final int accessibilityDocument = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_document;
    public static final int accessibilityImage = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_image;
    /**
     * agentMessageLabel and consumerMessageLabel are resources separate from agentLabel and
     * a11y_consumer_sender, each under its own sdk_ name.
     */
    public static final int agentMessageLabel = com.fd.accessplusecs.aqua.R.string.sdk_agent_message_label;
    public static final int consumerMessageLabel = com.fd.accessplusecs.aqua.R.string.sdk_consumer_message_label;
    public static final int imageLabel = com.fd.accessplusecs.aqua.R.string.sdk_image_label;
    public static final int fileLabel = com.fd.accessplusecs.aqua.R.string.sdk_file_label;
    public static final int connectionUnavailableMessage = com.fd.accessplusecs.aqua.R.string.sdk_connection_unavailable_message;
    public static final int formUnavailableMessage = com.fd.accessplusecs.aqua.R.string.sdk_form_unavailable_message;
    /**
     * formSubmittedFormat and formSubmittedText refer to two different resources,
     * sdk_form_submitted_format and sdk_form_submitted_text, so the two fields do not share a
     * value.
     */
    public static final int formSubmittedFormat = com.fd.accessplusecs.aqua.R.string.sdk_form_submitted_format;
    /**
     * The form status fields from formReadyText to formReceivedText each alias one sdk_form_
     * resource whose name ends in _text.
     */
    public static final int formReadyText = com.fd.accessplusecs.aqua.R.string.sdk_form_ready_text;
    public static final int formFailedText = com.fd.accessplusecs.aqua.R.string.sdk_form_failed_text;
    public static final int formViewedText = com.fd.accessplusecs.aqua.R.string.sdk_form_viewed_text;
    public static final int formExpiredText = com.fd.accessplusecs.aqua.R.string.sdk_form_expired_text;
    public static final int formSubmittedText = com.fd.accessplusecs.aqua.R.string.sdk_form_submitted_text;
    public static final int formActiveText = com.fd.accessplusecs.aqua.R.string.sdk_form_active_text;
    public static final int formReadText = com.fd.accessplusecs.aqua.R.string.sdk_form_read_text;
    /**
     * formReceivedText is the last field; the class declares no methods or constructor of its own,
     * only these static final fields.
     */
    public static final int formReceivedText = com.fd.accessplusecs.aqua.R.string.sdk_form_received_text;
}
