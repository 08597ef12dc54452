package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.evdedex.infra.messaging_ui.view.adapter.copybehavior.BaseCopyBehavior;
import com.evdedex.infra.utils.ImageLoader;

import callbacks.ViewHolderCallback;

import config.DimensionUtils;

import helpers.ApiClientFactory;

import holders.OnboardingNavigator;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;

import app.ui.style.ViewStyles;

import transform.AvatarTransformation;

/**
 * Agent text bubble. It handles the avatar, links, copy behavior on click and long click, and
 * accessibility text.
 */
public class AgentTextViewHolder extends OnboardingNavigator {

    // common properties just for Agent
    protected ImageView avatarView;
    protected String senderName;
    protected BaseCopyBehavior copyBehavior;
    protected boolean textSelectable;

    // a flag that is set when a long press gesture has been identified,
    // in order to prevent firing short click action after the long press completes (on touch up)
    private boolean longPressPending;

    public AgentTextViewHolder(View itemView) {
        super(itemView);
        avatarView = (ImageView) itemView.findViewById(R.id.agentAvatar);
        avatarView.setImageResource(R.drawable.avatar_placeholder);

        setupListeners();
    }

    // ========================== Handle item clicks/long clicks - START
    private void onItemClicked(View v) {
        // A selectable copy behavior takes the click. longValue is cast to int, so values beyond
        // the int range are truncated.
        if (copyBehavior != null && copyBehavior.isSelectable()) {
            handleItemClick(copyBehavior.createClickListener((int) longValue, AgentTextViewHolder.this, null));
        } else {
            // Otherwise only text that has links is passed on for selection.
            if (textSelectable && copyBehavior != null) {
                final String messageText = getMessageText();
                // support text selection
                copyBehavior.getItemAction().onTextSelected(messageText, textSelectable, getContentView());
            }
        }
    }

    private boolean onItemLongClicked(View view) {
        // Marks the press so the ACTION_UP that ends it is swallowed in handleTouch.
        longPressPending = true;
        return performCopy();
    }

    protected void setupListeners() {
        // Without a message text view no click, long click or touch handling is attached.
        if (messageTextView == null) {
            return;
        }
        setItemClickListener(this::onItemClicked);
        setItemLongClickListener(this::onItemLongClicked);
        // prevent short click event when the long click completes the touch sequence
        messageTextView.setOnTouchListener(this::handleTouch);
    }

    // To prevent short click after long click
    private boolean handleTouch(View v, MotionEvent event) {
        // on long click => the touch up event will receive 'ACTION_UP' event
        if (event.getAction() == MotionEvent.ACTION_UP && longPressPending) {
            longPressPending = false;
            // Consuming the up event keeps the view from firing its short click after the long
            // press.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) { // NEW TOUCH
            // Each new touch clears a leftover flag, for example from a long press whose up event
            // never arrived.
            longPressPending = false;
        }
        // All other events go to the view's own handling, which keeps link taps and clicks
        // working.
        return v.onTouchEvent(event);
    }
    // ======================= Handle item clicks/long clicks - END


    // ============== Shared logic for Agent - START ===============
    @Override
    public void applyBundle(Bundle data, ViewHolderCallback callback) {
        super.applyBundle(data, callback);
        String agentAvatar = data.getString("EXTRA_AGENT_AVATAR", null);
        // Only a present key replaces the avatar. An empty string still reaches loadAvatar and
        // shows the tinted placeholder.
        if (agentAvatar != null) {
            setAgentAvatar(agentAvatar);
        }
    }

    @Override
    public void reapplyStyle() {
        super.reapplyStyle();
        setAccessibilityDelegates();
    }

    /**
     * Handles a long click through the copy behavior.
     *
     * @return the long click result, false when there is no copy behavior.
     */
    public boolean performCopy() {
        // Without a copy behavior the long click is not consumed.
        if (copyBehavior == null) {
            return false;
        }
        return handleItemLongClick(copyBehavior.createLongClickListener((int) longValue, AgentTextViewHolder.this, null));
    }

    /**
     * Sets the avatar image.
     *
     * @param avatarUrl the url of the avatar.
     */
    public void setAgentAvatar(String avatarUrl) {
        loadAvatar(avatarUrl);
    }

    /**
     * Sets default avatar image.
     */
    public void showDefaultAvatar() {
        avatarView.setImageResource(R.drawable.default_avatar);
    }

    private void loadAvatar(String avatarUrl) {
        // A null or empty URL gives the placeholder tinted with avatarTint. Otherwise the tint is
        // cleared first so it does not multiply the loaded image.
        if (TextUtils.isEmpty(avatarUrl)) {
            avatarView.setImageResource(R.drawable.avatar_placeholder);
            avatarView.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.avatarTint), PorterDuff.Mode.MULTIPLY);
        } else {
            avatarView.setColorFilter(null);
            avatarView.setImageResource(R.drawable.avatar_placeholder);
            ImageLoader.with(avatarView.getContext()).load(avatarUrl).fitCenterCrop().transform(
                    new AvatarTransformation())
                    .into(avatarView);
        }
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    protected String getMAgentNickName() {
        return senderName;
    }

    public void setCopyBehavior(BaseCopyBehavior copyBehavior) {
        this.copyBehavior = copyBehavior;
    }

    @Override
    public void updateContentDescription() {
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final String accessibilityText = context.getResources().getString(StringIds.agentLabel);
        final String actionText = context.getResources().getString(StringIds.infoLabel);
        String linkText;
        // Only text with links gets its own description on the text view. Without links linkText
        // is empty, but its separators stay in the row description.
        if (textSelectable) {
            linkText = context.getResources().getString(StringIds.linkLabel);
            messageTextView.setContentDescription(getMessageText() + ", " + linkText + ", " + actionText + " " + infoText);
        } else {
            linkText = "";
        }
        // A null or empty sender becomes "", so the label is followed directly by ": ".
        final String sender = !TextUtils.isEmpty(senderName) ? senderName : "";
        setContentDescription(accessibilityText + " " + sender + ": " + messageTextView.getText().toString() + ", " + linkText + ", " + actionText + " " + infoText);
    }

    /**
     * Sets style for text bubble holder
     */
    public void setAccessibilityDelegates() {
        ViewStyles.setGradientStrokeRes(messageTextView, R.color.agentBubbleStroke, R.dimen.agentBubbleStrokeWidth);
        ViewStyles.setGradientColorRes(messageTextView, R.color.agentBubbleBackground);
        ViewStyles.setTextColorRes(messageTextView, R.color.agentBubbleText);
        ViewStyles.setTextColorRes(infoTextView, R.color.agentBubbleInfoText);
        ViewStyles.setLinkTextColorRes(messageTextView, R.color.agentBubbleLink);
    }

    /**
     * Displays text message
     *
     * @param text             - message text
     * @param enableTextFeature - true if text features (Auto link, TextView action listener )enabled, otherwise - disable
     */
    public void bindText(String text, boolean enableTextFeature) {
        // remove autoLink
        messageTextView.setAutoLinkMask(0);
        // Mask 0 turns off automatic linkification, so links come only from applyLinks below.
        messageTextView.setLinksClickable(enableTextFeature);
        if (enableTextFeature) {
            // display links as links
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());

            setMessageText(text);
            // On the disabled path textSelectable is cleared so no state from the previous bind remains.
            textSelectable = applyLinks(messageTextView);
            // The text view is exposed to accessibility only when it has links.
            messageTextView.setImportantForAccessibility(textSelectable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        } else {
            setMessageText(text);
            textSelectable = false;
            messageTextView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        // Handle text size if we have special behavior
        if (DimensionUtils.getBoolean(R.bool.customTextSize)) {
            // Style 1 selects the large size, 2 the medium, anything else the default.
            // getDimension returns pixels, truncated to int, hence COMPLEX_UNIT_PX.
            int messageTextStyle = ApiClientFactory.getTextStyle(text);
            int textSize = 0;
            switch (messageTextStyle) {
                case 1:
                    textSize = (int) messageTextView.getContext().getResources().getDimension(R.dimen.largeTextSize);
                    break;
                case 2:
                    textSize = (int) messageTextView.getContext().getResources().getDimension(R.dimen.mediumTextSize);
                    break;
                default:
                    textSize = (int) messageTextView.getContext().getResources().getDimension(R.dimen.defaultTextSize);
                    break;
            }
            messageTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
    // ======================= Shared logic for Agent - END =================
}
