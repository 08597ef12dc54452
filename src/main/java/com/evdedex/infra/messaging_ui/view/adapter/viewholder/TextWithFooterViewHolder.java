/*
 * Shows a text line above a footer view, both styled with the separator colour. applyVisibility
 * hides each empty part, and collapses the whole row to zero size when both are empty. It saves
 * the row's size first so that it can be restored once content returns.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import com.fd.accessplusecs.aqua.R;

import app.ui.style.ViewStyles;

public class TextWithFooterViewHolder extends BaseViewHolder {
    private View footerView;
    /**
     * True while the row is collapsed to 0×0; guards both saving and restoring the size.
     */
    private boolean collapsed;
    /**
     * Layout width saved at the moment of collapse, restored when content returns.
     */
    private int expandedWidth;
    /**
     * Layout height saved at the moment of collapse, restored when content returns.
     */
    private int expandedHeight;

    public TextWithFooterViewHolder(View itemView) {
        super(itemView);
        footerView = itemView.findViewById(R.id.footer);
        applyStyle();
    }

    @Override
    public void updateContentDescription() {
        setContentDescription(messageTextView.getText().toString());
    }

    public void applyStyle() {
        ViewStyles.setTextColorRes(messageTextView, R.color.separator);
        ViewStyles.setBackgroundColorRes(footerView, R.color.separator);
    }


    public void applyVisibility(boolean isTextEmpty, boolean isFooterEmpty) {
        // When both parts are empty the row is hidden and sized 0×0 so it takes no space in the
        // list. A reused holder has its row size and part visibility restored when content returns.
        if (isTextEmpty && isFooterEmpty) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The size is saved only on the first collapse; a second collapse would otherwise
            // overwrite it with 0×0 and the row could never come back.
            if (!collapsed) {
                expandedWidth = params.width;
                expandedHeight = params.height;
                collapsed = true;
            }
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
            itemView.setLayoutParams(params);
            messageTextView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            return;
        }
        if (collapsed) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = expandedWidth;
            params.height = expandedHeight;
            itemView.setLayoutParams(params);
            itemView.setVisibility(View.VISIBLE);
            collapsed = false;
        }
        // Each part's visibility is set on every call, so a reused holder never keeps a part
        // hidden from an earlier bind.
        if(isTextEmpty) {
            messageTextView.setVisibility(View.GONE);
        } else {
            messageTextView.setVisibility(View.VISIBLE);
        }

        if(isFooterEmpty){
            footerView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.VISIBLE);
        }
    }
}
