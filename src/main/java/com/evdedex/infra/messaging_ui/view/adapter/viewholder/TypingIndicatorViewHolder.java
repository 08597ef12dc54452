/*
 * Agent-side row that shows an animated typing image instead of text. The image, text and avatar
 * all start hidden; showIndicator reveals the image and starts its animation, and bindText or
 * recycle hides it again and stops the animation.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.fd.accessplusecs.aqua.R;

/**
 * ViewHolder that displays typing indicator
 */
public class TypingIndicatorViewHolder extends AgentTextViewHolder {

    protected ImageView typingImage;

    public TypingIndicatorViewHolder(View itemView) {
        super(itemView);
        this.typingImage = (ImageView) itemView.findViewById(R.id.typing_indicator_image);
        typingImage.setVisibility(View.GONE);
        messageText.setVisibility(View.GONE);
        avatarContainer.setVisibility(View.GONE);
    }

    @Override
    public void bindText(String text, boolean linksClickable){
        super.bindText(text, linksClickable);
        // The typing image's drawable must be an AnimationDrawable, or the cast below throws.
        typingImage.setVisibility(View.GONE);
        ((AnimationDrawable)typingImage.getDrawable()).stop();
    }

    /**
     * Sets visibility for typing indicator
     */
    public void showIndicator() {
        avatarContainer.setVisibility(View.GONE);
        // The avatar stays hidden while the indicator is shown.
        typingImage.setVisibility(View.VISIBLE);
        ((AnimationDrawable)typingImage.getDrawable()).start();
    }

    @Override
    public void recycle() {
        super.recycle();
        // Stopped here so that a reused holder does not keep the animation running.
        typingImage.setVisibility(View.GONE);
        ((AnimationDrawable)typingImage.getDrawable()).stop();
    }
}
