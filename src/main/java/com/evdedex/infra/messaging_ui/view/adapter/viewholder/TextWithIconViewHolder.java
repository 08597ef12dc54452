/*
 * Shows an agent bubble with a fixed icon, styled from the iconBubble colour and dimension
 * resources. bindText sets the message text and, when text features are enabled, makes links
 * clickable. The content description joins the agent label, the displayed text, the info label and
 * infoText.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;

import holders.OnboardingNavigator;

import com.fd.accessplusecs.aqua.R;
import messaging.ui.wrapper.StringIds;

import app.ui.style.ViewStyles;

public class TextWithIconViewHolder extends OnboardingNavigator {
    private ImageView iconView;

    public TextWithIconViewHolder(View itemView) {
        super(itemView);
        iconView = (ImageView) itemView.findViewById(R.id.bubbleIcon);
        applyStyle();
    }


    @Override
    public void updateContentDescription() {
        final Context context = getContext();
        if(context == null){
            return;
        }
        final String accessibilityText = context.getResources().getString(StringIds.agentLabel);
        final String actionText = context.getResources().getString(StringIds.infoLabel);
        // Produces a string of the form "label: text, infoLabel info". Unlike the agent text
        // holder, it has no sender name and no link label.
        setContentDescription(accessibilityText +": " + messageTextView.getText().toString() + ", " + actionText + " " + infoText);
    }

    public void applyStyle() {
        ViewStyles.setGradientStrokeRes(messageTextView, R.color.iconBubbleStroke, R.dimen.iconBubbleStrokeWidth);
        ViewStyles.setGradientColorRes(messageTextView, R.color.iconBubbleBackground);

        ViewStyles.setTextColorRes(messageTextView, R.color.iconBubbleText);
        ViewStyles.setTextColorRes(infoTextView, R.color.iconBubbleInfoText);
        ViewStyles.setLinkTextColorRes(messageTextView, R.color.iconBubbleLink);

        // The icon is always default_avatar; no url is loaded for this row.
        iconView.setImageResource(R.drawable.default_avatar);
    }

    /**
     * Display text.
     * @param text - message text
     * @param enableTextFeature - true if text features (Auto link, TextView action listener )enabled, otherwise - disable
     */
    public void bindText(String text, boolean enableTextFeature) {
        // Unlike the agent text holder, this does not reset the autoLink mask or accessibility
        // importance, and it ignores applyLinks' result. A movement method set by an earlier
        // enabled bind also stays on the disabled path.
        messageTextView.setLinksClickable(enableTextFeature);
        if (enableTextFeature) {
            // display links as links
            messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            setMessageText(text);
            applyLinks(messageTextView);
        } else {
            setMessageText(text);
        }
    }
}
