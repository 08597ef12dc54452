package resources;

import com.fd.accessplusecs.aqua.R;

/** View ids used under this name; each field is the app resource constant it stands for. */
public final class ViewIds {
    public static final int agentAvatar = R.id.agentAvatar;
    public static final int bubbleIcon = R.id.bubbleIcon;
    public static final int declineButton = R.id.declineButton;
    public static final int fileIconImage = R.id.fileIconImage;
    public static final int fileStatus = R.id.fileStatus;
    public static final int fileThumbnail = R.id.fileThumbnail;
    public static final int footer = R.id.footer;
    public static final int footerCard = R.id.footerCard;
    public static final int formActionIcon = R.id.formActionIcon;
    public static final int formStatusContainer = R.id.formStatusContainer;
    public static final int formStatusIcon = R.id.formStatusIcon;
    public static final int formSubmitButton = R.id.formSubmitButton;
    public static final int formTintIcon = R.id.formTintIcon;
    public static final int formTitle = R.id.formTitle;
    public static final int joinButton = R.id.joinButton;
    public static final int joinCard = R.id.joinCard;
    public static final int loadMoreProgressBar = R.id.loadMoreProgressBar;
    public static final int messageErrorIcon = R.id.messageErrorIcon;
    public static final int messageStatusIcon = R.id.messageStatusIcon;
    public static final int messageStatusText = R.id.messageStatusText;
    public static final int messaging_ui__row_file_file_rl = R.id.messaging_ui__row_file_file_rl;
    public static final int messaging_ui__row_file_iv = R.id.messaging_ui__row_file_iv;
    public static final int messaging_ui__row_file_ll__file_extension_icon_iv = R.id.messaging_ui__row_file_ll__file_extension_icon_iv;
    public static final int spacer = R.id.spacer;
    public static final int statusCard = R.id.statusCard;
    public static final int statusText = R.id.statusText;
    public static final int typeIcon = R.id.typeIcon;
    public static final int voiceIndicator = R.id.voiceIndicator;

    private ViewIds() {
    }
}
