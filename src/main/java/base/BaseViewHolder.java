package base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdedex.messaging.model.MessagingChatMessage;
import com.fd.accessplusecs.aqua.R;

import holders.OnboardingNavigator;
import model.MessageInfo;
import model.MessageRow;

/**
 * Base of the consumer's message rows: the message's id, the row's position, link text, the status
 * line's clicks and the accessibility text built from them.
 */
public abstract class BaseViewHolder extends OnboardingNavigator {

    protected long rowId = -1;
    protected long position = -1;
    protected String messageId;
    protected TextView textView;
    protected View view;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        textView = messageTextView;
        view = itemView;
    }

    @Override
    public void updateContentDescription() {
        updateAccessibility();
    }

    /**
     * Keeps the message's id for the item action, then binds the saved extras.
     */
    @Override
    public void restoreState(Bundle mappedMessage, MessageInfo messageInfo) {
        messageId = messageInfo != null ? messageInfo.getEventId() : null;
        super.restoreState(mappedMessage, messageInfo);
    }

    public void restoreState(Bundle mappedMessage, MessageRow message) {
        restoreState(mappedMessage, (MessageInfo) message);
    }

    /**
     * The string resource to show when the error icon of this message is tapped; -1 for none.
     */
    protected int getErrorText(MessageRow message, MessagingChatMessage.MessageType messageType) {
        return -1;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageDescription() {
        return getMessageText();
    }

    /** The kind of link the row opens. */
    public LinkType getLogInfo() {
        return LinkType.URL;
    }

    /**
     * Shows the text with its web addresses, phone numbers and e-mail addresses as links.
     */
    public void setLinkText(String text) {
        setMessageText(text);
        if (messageText != null) {
            applyLinks(messageText);
        }
    }

    protected boolean hasLinks(TextView textView) {
        return hasClickableLinks(textView);
    }

    protected void handleClickResult(View.OnClickListener listener) {
        handleItemClick(listener);
    }

    protected boolean handleLongClickResult(View.OnLongClickListener listener) {
        return handleItemLongClick(listener);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        setItemClickListener(listener);
    }

    /** Tapping the message's status text or icon runs the listener. */
    public void setStatusClickListener(View.OnClickListener listener) {
        View statusText = itemView.findViewById(R.id.messageStatusText);
        View statusIcon = itemView.findViewById(R.id.messageStatusIcon);
        if (statusText != null) {
            statusText.setOnClickListener(listener);
        }
        if (statusIcon != null) {
            statusIcon.setOnClickListener(listener);
        }
    }

    /** Shows the row again with its styles. */
    public void refresh() {
        reapplyStyle();
    }

    /** Drops the row's image before reuse. */
    public void clearImage() {
    }

    @Override
    public void recycle() {
        super.recycle();
        clearImage();
    }
}
