package resources;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class ColorIds {
    public static final int agentBubbleBackground = R.color.agentBubbleBackground;
    public static final int agentBubbleInfoText = R.color.agentBubbleInfoText;
    public static final int agentBubbleLink = R.color.agentBubbleLink;
    public static final int agentBubbleStroke = R.color.agentBubbleStroke;
    public static final int agentBubbleText = R.color.agentBubbleText;
    public static final int avatarTint = R.color.avatarTint;
    public static final int completedColor = R.color.completedColor;
    public static final int completedIconRes = R.color.completedIconRes;
    public static final int declineButtonTint = R.color.declineButtonTint;
    public static final int footerCardBackground = R.color.footerCardBackground;
    public static final int formBackground = R.color.formBackground;
    public static final int formButtonBackground = R.color.formButtonBackground;
    public static final int formButtonText = R.color.formButtonText;
    public static final int formIconTint = R.color.formIconTint;
    public static final int formLinkText = R.color.formLinkText;
    public static final int formStatusText = R.color.formStatusText;
    public static final int formTextBackground = R.color.formTextBackground;
    public static final int formTimestampText = R.color.formTimestampText;
    public static final int iconBubbleBackground = R.color.iconBubbleBackground;
    public static final int iconBubbleInfoText = R.color.iconBubbleInfoText;
    public static final int iconBubbleLink = R.color.iconBubbleLink;
    public static final int iconBubbleStroke = R.color.iconBubbleStroke;
    public static final int iconBubbleText = R.color.iconBubbleText;
    public static final int inactiveColor = R.color.inactiveColor;
    public static final int inactiveIconRes = R.color.inactiveIconRes;
    public static final int joinButtonTint = R.color.joinButtonTint;
    public static final int joinCardBackground = R.color.joinCardBackground;
    public static final int messageBackground = R.color.messageBackground;
    public static final int messageGradient = R.color.messageGradient;
    public static final int messageLink = R.color.messageLink;
    public static final int messageText = R.color.messageText;
    public static final int plainText = R.color.plainText;
    public static final int separator = R.color.separator;
    public static final int statusCardBackground = R.color.statusCardBackground;
    public static final int statusText = R.color.statusText;
    public static final int timestampText = R.color.timestampText;
    public static final int typeIconTint = R.color.typeIconTint;

    private ColorIds() {
    }
}
