package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import resources.ColorIds;
import resources.ViewIds;

import app.ui.style.ViewStyles;

public class TextWithFooterViewHolder extends BaseViewHolder {
    private View footerView;

    public TextWithFooterViewHolder(View itemView) {
        super(itemView);
        footerView = itemView.findViewById(ViewIds.footer);
        applyStyle();
    }

    @Override
    public void updateContentDescription() {
        setContentDescription(messageTextView.getText().toString());
    }

    public void applyStyle() {
        // The text uses the separator color, the same color as the footer.
        ViewStyles.setTextColorRes(messageTextView, ColorIds.separator);
        ViewStyles.setBackgroundColorRes(footerView, ColorIds.separator);
    }


    public void applyVisibility(boolean isTextEmpty, boolean isFooterEmpty) {
        // When both parts are empty the row is hidden and sized 0×0 so it takes no space in the
        // list. Parts are never made visible again here, so a reused holder keeps hidden parts
        // hidden.
        if (isTextEmpty && isFooterEmpty) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
            itemView.setLayoutParams(params);
            messageTextView.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
            return;
        }
        if(isTextEmpty) {
            messageTextView.setVisibility(View.GONE);
        }

        if(isFooterEmpty){
            footerView.setVisibility(View.GONE);
        }
    }
}
