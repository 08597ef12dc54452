package resources;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class DrawableIds {
    public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
    public static final int completed = R.drawable.completed;
    public static final int currentStep = R.drawable.current_step;
    public static final int declineIcon = R.drawable.decline_icon;
    public static final int defaultAvatar = R.drawable.default_avatar;
    public static final int endCallIcon = R.drawable.end_call_icon;
    public static final int errorIcon = R.drawable.error_icon;
    public static final int fileErrorIcon = R.drawable.file_error_icon;
    public static final int iconActionArrow = R.drawable.icon_action_arrow;
    public static final int iconDocx = R.drawable.icon_docx;
    public static final int iconError = R.drawable.icon_error;
    public static final int iconFailed = R.drawable.icon_failed;
    public static final int iconFormStatus = R.drawable.icon_form_status;
    public static final int iconGeneric = R.drawable.icon_generic;
    public static final int iconPdf = R.drawable.icon_pdf;
    public static final int iconPlaceholder = R.drawable.icon_placeholder;
    public static final int iconPptx = R.drawable.icon_pptx;
    public static final int iconReady = R.drawable.icon_ready;
    public static final int iconSubmitted = R.drawable.icon_submitted;
    public static final int iconViewed = R.drawable.icon_viewed;
    public static final int iconXlsx = R.drawable.icon_xlsx;
    public static final int joinIcon = R.drawable.join_icon;
    public static final int joinedIcon = R.drawable.joined_icon;
    public static final int messaging_ui__file_doc = R.drawable.messaging_ui__file_doc;
    public static final int messaging_ui__file_pdf = R.drawable.messaging_ui__file_pdf;
    public static final int messaging_ui__file_ppt = R.drawable.messaging_ui__file_ppt;
    public static final int messaging_ui__file_unknown = R.drawable.messaging_ui__file_unknown;
    public static final int messaging_ui__file_xls = R.drawable.messaging_ui__file_xls;
    public static final int messaging_ui__ic_file_download = R.drawable.messaging_ui__ic_file_download;
    public static final int messaging_ui__ic_sample_image_placeholder = R.drawable.messaging_ui__ic_sample_image_placeholder;
    public static final int pending = R.drawable.pending;
    public static final int progressBarImage = R.drawable.progress_bar_image;
    public static final int progressIcon = R.drawable.progress_icon;
    public static final int tickDouble = R.drawable.tick_double;
    public static final int tickRead = R.drawable.tick_read;
    public static final int tickSingle = R.drawable.tick_single;
    public static final int unchecked = R.drawable.unchecked;
    public static final int videoCallIcon = R.drawable.video_call_icon;
    public static final int voiceCallIcon = R.drawable.voice_call_icon;

    private DrawableIds() {
    }
}
