/*
 * Shows a single text line coloured with plainText and sets its content description to the
 * displayed text.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import com.fd.accessplusecs.aqua.R;

import app.ui.style.ViewStyles;

public class PlainTextViewHolder extends BaseViewHolder {

    public PlainTextViewHolder(View itemView) {
        super(itemView);
        applyStyle();
    }

    @Override
    public void updateContentDescription() {
        setContentDescription(messageTextView.getText().toString());
    }

    public void applyStyle() {
        ViewStyles.setTextColorRes(messageTextView, R.color.plainText);
    }
}
