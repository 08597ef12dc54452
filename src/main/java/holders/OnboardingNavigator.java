package holders;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.fd.accessplusecs.aqua.R;

import model.MessageInfo;

/**
 * Base of the chat bubbles: the message text, the avatar container and the info line (time and
 * state) under the bubble, and the row id the bubble shows.
 */
public abstract class OnboardingNavigator extends BaseViewHolder {

    protected TextView messageText;
    protected View avatarContainer;
    protected TextView infoTextView;
    protected String infoText = "";
    protected long longValue = -1;
    protected View rootView;
    protected TextView timestampView;
    protected String timestamp = "";
    protected String timeText = "";
    protected TextView mMessageTextView;

    protected OnboardingNavigator(View itemView) {
        super(itemView);
        messageText = messageTextView;
        avatarContainer = itemView.findViewById(R.id.sdk_avatar_container);
        infoTextView = itemView.findViewById(R.id.sdk_info_text);
        rootView = itemView;
        timestampView = infoTextView;
        mMessageTextView = messageTextView;
    }

    public Context getViewContext() {
        return itemView.getContext();
    }

    public void setContentDescriptionText(String text) {
        setContentDescription(text);
    }

    public void setAccessibilityText(String text) {
        setContentDescription(text);
    }

    /**
     * Sets the row's accessibility text from what it shows now.
     */
    public void updateAccessibility() {
        updateContentDescription();
    }

    /**
     * Binds the row again from the extras saved for its message, when there are any.
     */
    public void restoreState(Bundle mappedMessage, MessageInfo messageInfo) {
        if (mappedMessage != null) {
            applyBundle(mappedMessage, null);
        }
    }

    public String getTitle() {
        return getMessageText();
    }

    /**
     * True when the view's text holds at least one clickable link.
     */
    protected boolean hasClickableLinks(TextView textView) {
        CharSequence text = textView.getText();
        return text instanceof Spanned && ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class).length > 0;
    }

    /**
     * Called by the adapter when the row leaves the screen.
     */
    public void onRecycled() {
        recycle();
    }

    /**
     * Applies the row's own colours; reapplyStyle runs it.
     */
    public void updateStyles() {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View getContentView() {
        return messageTextView != null ? messageTextView : itemView;
    }

    public String getMessageText() {
        return getTextContent();
    }

    protected void handleItemClick(View.OnClickListener listener) {
        if (listener != null) {
            listener.onClick(itemView);
        }
    }

    protected boolean handleItemLongClick(View.OnLongClickListener listener) {
        return listener != null && listener.onLongClick(itemView);
    }

    /**
     * Turns web addresses, phone numbers and e-mail addresses in the view's text into links.
     * Returns true when the text has at least one link.
     */
    protected boolean applyLinks(TextView textView) {
        Spannable text = new SpannableString(textView.getText());
        boolean hasLinks = Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS | Linkify.EMAIL_ADDRESSES);
        if (hasLinks) {
            textView.setText(text);
        }
        return hasLinks;
    }

    /**
     * Applies the bubble's colours again, after a theme change or a rebind.
     */
    public void reapplyStyle() {
        updateStyles();
    }

    /**
     * Clears what the last bind left, before the row is reused.
     */
    public void recycle() {
        setMessageText("");
        longValue = -1;
        itemView.setOnClickListener(null);
        itemView.setOnLongClickListener(null);
    }
}
