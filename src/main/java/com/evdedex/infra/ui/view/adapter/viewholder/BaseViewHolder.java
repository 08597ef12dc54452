package com.evdedex.infra.ui.view.adapter.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fd.accessplusecs.aqua.R;

import callbacks.ViewHolderCallback;

/**
 * Base of the conversation list's rows: the row's message text view (id messageText, absent in rows
 * without text), its content description and its click handling.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    /** What a tapped link in a message points to. */
    public enum LinkType {
        URL, PHONE, EMAIL
    }

    protected TextView messageTextView;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        messageTextView = itemView.findViewById(R.id.messageText);
    }

    /** Sets the row's content description from what it shows now. */
    public abstract void updateContentDescription();

    public void setContentDescription(String description) {
        itemView.setContentDescription(description);
    }

    public void setMessageText(String text) {
        if (messageTextView != null) {
            messageTextView.setText(text);
        }
    }

    /** The row's text, for copying. */
    public String getTextContent() {
        return getTextToCopy();
    }

    /** The text a copy takes; a row that shows styled text may copy its raw text instead. */
    public String getTextToCopy() {
        return messageTextView == null ? "" : messageTextView.getText().toString();
    }

    /** Binds the row's data; subclasses read their extras. */
    public void applyBundle(Bundle data, ViewHolderCallback callback) {
    }

    public void setItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setItemLongClickListener(View.OnLongClickListener listener) {
        itemView.setOnLongClickListener(listener);
    }
}
