/*
 * Shows a plain message bubble styled with the message colours. applyBundle copies
 * EXTRA_MESSAGE_TEXT into the text view when it is non-empty, then refreshes the content
 * description from the displayed text.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import callbacks.ViewHolderCallback;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import com.fd.accessplusecs.aqua.R;

import app.ui.style.ViewStyles;

public class MessageTextViewHolder extends BaseViewHolder {
    public MessageTextViewHolder(View itemView) {
        super(itemView);
        applyStyle();
    }

    @Override
    public void applyBundle(Bundle data, ViewHolderCallback callback) {
        super.applyBundle(data, callback);
        final String message = data.getString("EXTRA_MESSAGE_TEXT", null);
        // A null or empty message leaves the previously displayed text in place.
        if (!TextUtils.isEmpty(message)) {
            setMessageText(message);
        }
        // Runs even when the text was not replaced, so the description always matches what is
        // shown.
        updateContentDescription();
    }

    @Override
    public void updateContentDescription() {
        setContentDescription(messageTextView.getText().toString());
    }

    public void applyStyle() {
        ViewStyles.setTextColorRes(messageTextView, R.color.messageText);
        ViewStyles.setGradientColorRes(messageTextView, R.color.messageBackground);
    }
}
