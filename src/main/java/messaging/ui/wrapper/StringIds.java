package messaging.ui.wrapper;

/**
 * Compile-time constants, inlined into callers, so a changed value needs every user recompiled.
 * Each letter has a base and an Alt constant, lowercase a to r also an Alt2, and no two constants
 * share a value.
 */
public final class StringIds {
    /**
     * Every base value is below every Alt value, and every Alt below every Alt2: resIdUpperZ
     * 2131887365 is followed by resIdLowerAAlt 2131887366, and resIdUpperZAlt 2131887468 by
     * resIdLowerAAlt2 2131887469.
     */
    public static final int resIdLowerA = 2131886198;
    public static final int resIdLowerAAlt = 2131887366;
    public static final int resIdLowerAAlt2 = 2131887469;
    public static final int resIdLowerB = 2131886599;
    public static final int resIdLowerBAlt = 2131887367;
    public static final int resIdLowerBAlt2 = 2131887471;
    /**
     * Within each family values rise with the letter, gaps included; base values jump here from
     * 2131886599 to 2131887280.
     */
    public static final int resIdLowerC = 2131887280;
    public static final int resIdLowerCAlt = 2131887371;
    public static final int resIdLowerCAlt2 = 2131887472;
    public static final int resIdLowerD = 2131887282;
    public static final int resIdLowerDAlt = 2131887372;
    public static final int resIdLowerDAlt2 = 2131887473;
    public static final int resIdLowerE = 2131887290;
    public static final int resIdLowerEAlt = 2131887373;
    public static final int resIdLowerEAlt2 = 2131887474;
    public static final int resIdLowerF = 2131887291;
    public static final int resIdLowerFAlt = 2131887374;
    public static final int resIdLowerFAlt2 = 2131887475;
    public static final int resIdLowerG = 2131887292;
    public static final int resIdLowerGAlt = 2131887375;
    public static final int resIdLowerGAlt2 = 2131887476;
    public static final int resIdLowerH = 2131887293;
    public static final int resIdLowerHAlt = 2131887376;
    public static final int resIdLowerHAlt2 = 2131887477;
    public static final int resIdLowerI = 2131887294;
    public static final int resIdLowerIAlt = 2131887377;
    public static final int resIdLowerIAlt2 = 2131887480;
    public static final int resIdLowerJ = 2131887296;
    public static final int resIdLowerJAlt = 2131887378;
    public static final int resIdLowerJAlt2 = 2131887481;
    public static final int resIdLowerK = 2131887297;
    public static final int resIdLowerKAlt = 2131887379;
    public static final int resIdLowerKAlt2 = 2131887482;
    public static final int resIdLowerL = 2131887301;
    public static final int resIdLowerLAlt = 2131887380;
    public static final int resIdLowerLAlt2 = 2131887483;
    public static final int resIdLowerM = 2131887302;
    public static final int resIdLowerMAlt = 2131887383;
    public static final int resIdLowerMAlt2 = 2131887484;
    public static final int resIdLowerN = 2131887303;
    public static final int resIdLowerNAlt = 2131887390;
    public static final int resIdLowerNAlt2 = 2131887485;
    public static final int resIdLowerO = 2131887304;
    public static final int resIdLowerOAlt = 2131887397;
    /**
     * Alt2 values jump here from 2131887485 to 2131888560 and keep rising to 2131888586.
     */
    public static final int resIdLowerOAlt2 = 2131888560;
    public static final int resIdLowerP = 2131887305;
    public static final int resIdLowerPAlt = 2131887398;
    public static final int resIdLowerPAlt2 = 2131888565;
    public static final int resIdLowerQ = 2131887306;
    public static final int resIdLowerQAlt = 2131887399;
    public static final int resIdLowerQAlt2 = 2131888581;
    public static final int resIdLowerR = 2131887307;
    public static final int resIdLowerRAlt = 2131887400;
    public static final int resIdLowerRAlt2 = 2131888586;
    /**
     * From s onward lowercase names have no Alt2 constant, and no uppercase name has one.
     */
    public static final int resIdLowerS = 2131887308;
    public static final int resIdLowerSAlt = 2131887401;
    public static final int resIdLowerT = 2131887309;
    public static final int resIdLowerTAlt = 2131887407;
    public static final int resIdLowerU = 2131887311;
    public static final int resIdLowerUAlt = 2131887409;
    public static final int resIdLowerV = 2131887312;
    public static final int resIdLowerVAlt = 2131887410;
    public static final int resIdLowerW = 2131887314;
    public static final int resIdLowerWAlt = 2131887421;
    public static final int resIdLowerX = 2131887319;
    public static final int resIdLowerXAlt = 2131887423;
    public static final int resIdLowerY = 2131887320;
    public static final int resIdLowerYAlt = 2131887424;
    public static final int resIdLowerZ = 2131887321;
    public static final int resIdLowerZAlt = 2131887425;
    /**
     * Uppercase values continue the lowercase runs: resIdLowerZ 2131887321 is followed by
     * 2131887322, and resIdLowerZAlt 2131887425 by resIdUpperAAlt 2131887426.
     */
    public static final int resIdUpperA = 2131887322;
    public static final int resIdUpperAAlt = 2131887426;
    public static final int resIdUpperB = 2131887324;
    public static final int resIdUpperBAlt = 2131887427;
    public static final int resIdUpperC = 2131887325;
    public static final int resIdUpperCAlt = 2131887428;
    public static final int resIdUpperD = 2131887327;
    public static final int resIdUpperDAlt = 2131887429;
    public static final int resIdUpperE = 2131887329;
    public static final int resIdUpperEAlt = 2131887430;
    public static final int resIdUpperF = 2131887330;
    public static final int resIdUpperFAlt = 2131887443;
    public static final int resIdUpperG = 2131887331;
    public static final int resIdUpperGAlt = 2131887444;
    public static final int resIdUpperH = 2131887332;
    public static final int resIdUpperHAlt = 2131887445;
    public static final int resIdUpperI = 2131887333;
    public static final int resIdUpperIAlt = 2131887446;
    public static final int resIdUpperJ = 2131887335;
    public static final int resIdUpperJAlt = 2131887448;
    public static final int resIdUpperK = 2131887336;
    public static final int resIdUpperKAlt = 2131887449;
    public static final int resIdUpperL = 2131887337;
    public static final int resIdUpperLAlt = 2131887450;
    public static final int resIdUpperM = 2131887342;
    public static final int resIdUpperMAlt = 2131887451;
    public static final int resIdUpperN = 2131887345;
    public static final int resIdUpperNAlt = 2131887453;
    public static final int resIdUpperO = 2131887353;
    public static final int resIdUpperOAlt = 2131887454;
    public static final int resIdUpperP = 2131887354;
    public static final int resIdUpperPAlt = 2131887455;
    public static final int resIdUpperQ = 2131887355;
    public static final int resIdUpperQAlt = 2131887456;
    public static final int resIdUpperR = 2131887356;
    public static final int resIdUpperRAlt = 2131887457;
    public static final int resIdUpperS = 2131887357;
    public static final int resIdUpperSAlt = 2131887458;
    public static final int resIdUpperT = 2131887359;
    public static final int resIdUpperTAlt = 2131887461;
    public static final int resIdUpperU = 2131887360;
    public static final int resIdUpperUAlt = 2131887463;
    public static final int resIdUpperV = 2131887361;
    public static final int resIdUpperVAlt = 2131887464;
    public static final int resIdUpperW = 2131887362;
    public static final int resIdUpperWAlt = 2131887465;
    public static final int resIdUpperX = 2131887363;
    public static final int resIdUpperXAlt = 2131887466;
    public static final int resIdUpperY = 2131887364;
    public static final int resIdUpperYAlt = 2131887467;
    public static final int resIdUpperZ = 2131887365;
    public static final int resIdUpperZAlt = 2131887468;
    public static final int agentLabel = com.fd.accessplusecs.aqua.R.string.sdk_agent_label;
    public static final int infoLabel = com.fd.accessplusecs.aqua.R.string.sdk_info_label;
    public static final int linkLabel = com.fd.accessplusecs.aqua.R.string.sdk_link_label;
    public static final int videoCallPending = com.fd.accessplusecs.aqua.R.string.sdk_video_call_pending;
    public static final int voiceCallPending = com.fd.accessplusecs.aqua.R.string.sdk_voice_call_pending;
    public static final int videoCallAccepted = com.fd.accessplusecs.aqua.R.string.sdk_video_call_accepted;
    public static final int voiceCallAccepted = com.fd.accessplusecs.aqua.R.string.sdk_voice_call_accepted;
    public static final int structured_content_error = com.fd.accessplusecs.aqua.R.string.sdk_structured_content_error;
    public static final int a11y_agent_sender = com.fd.accessplusecs.aqua.R.string.sdk_a11y_agent_sender;
    public static final int a11y_role_text = com.fd.accessplusecs.aqua.R.string.sdk_a11y_role_text;
    public static final int a11y_consumer_sender = com.fd.accessplusecs.aqua.R.string.sdk_a11y_consumer_sender;
    public static final int a11y_link = com.fd.accessplusecs.aqua.R.string.sdk_a11y_link;
    public static final int accessibilityAgent = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_agent;
    public static final int accessibilityReceived = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_received;
    public static final int accessibilityMessagePrefix = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_message_prefix;
    public static final int accessibilityDocument = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_document;
    public static final int accessibilityImage = com.fd.accessplusecs.aqua.R.string.sdk_accessibility_image;
    public static final int agentMessageLabel = com.fd.accessplusecs.aqua.R.string.sdk_agent_message_label;
    public static final int consumerMessageLabel = com.fd.accessplusecs.aqua.R.string.sdk_consumer_message_label;
    public static final int imageLabel = com.fd.accessplusecs.aqua.R.string.sdk_image_label;
    public static final int fileLabel = com.fd.accessplusecs.aqua.R.string.sdk_file_label;
    public static final int connectionUnavailableMessage = com.fd.accessplusecs.aqua.R.string.sdk_connection_unavailable_message;
    public static final int formUnavailableMessage = com.fd.accessplusecs.aqua.R.string.sdk_form_unavailable_message;
    public static final int formSubmittedFormat = com.fd.accessplusecs.aqua.R.string.sdk_form_submitted_format;
    public static final int formReadyText = com.fd.accessplusecs.aqua.R.string.sdk_form_ready_text;
    public static final int formFailedText = com.fd.accessplusecs.aqua.R.string.sdk_form_failed_text;
    public static final int formViewedText = com.fd.accessplusecs.aqua.R.string.sdk_form_viewed_text;
    public static final int formExpiredText = com.fd.accessplusecs.aqua.R.string.sdk_form_expired_text;
    public static final int formSubmittedText = com.fd.accessplusecs.aqua.R.string.sdk_form_submitted_text;
    public static final int formActiveText = com.fd.accessplusecs.aqua.R.string.sdk_form_active_text;
    public static final int formReadText = com.fd.accessplusecs.aqua.R.string.sdk_form_read_text;
    public static final int formReceivedText = com.fd.accessplusecs.aqua.R.string.sdk_form_received_text;
}
