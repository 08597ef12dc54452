/*
 * Shows a separator row whose text view is always hidden; only the spacer is styled with the
 * separator colour.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import com.fd.accessplusecs.aqua.R;

import app.ui.style.ViewStyles;

public class CollapsibleViewHolder extends BaseViewHolder {
    private View spacerView;

    public CollapsibleViewHolder(View itemView) {
        super(itemView);
        spacerView = itemView.findViewById(R.id.spacer);
        messageTextView.setVisibility(View.GONE);
        applyStyle();
    }

    @Override
    public void updateContentDescription() {
        // do nothing
    }

    public void applyStyle() {
        ViewStyles.setBackgroundColorRes(spacerView, R.color.separator);
    }

    /**
     * Only true has an effect: the row height becomes 0 and the spacer is hidden. false changes
     * nothing and does not restore an earlier collapse.
     */
    public void collapse(boolean collapse) {
        if(collapse){
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = 0;
            itemView.setLayoutParams(params);
            spacerView.setVisibility(View.GONE);
        }
    }

}
