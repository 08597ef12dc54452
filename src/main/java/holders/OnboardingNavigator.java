package holders;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;
import com.fd.accessplusecs.aqua.R;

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

    protected OnboardingNavigator(View itemView) {
        super(itemView);
        messageText = messageTextView;
        avatarContainer = itemView.findViewById(R.id.sdk_avatar_container);
        infoTextView = itemView.findViewById(R.id.sdk_info_text);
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
