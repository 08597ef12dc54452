/*
 * Shows a progress row for loading more items. The constructor swaps the progress bar's
 * indeterminate drawable for progress_bar_image when that resource can be resolved, and otherwise
 * keeps the layout's drawable. Its content description mirrors the text view's current text.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.evdedex.infra.ui.view.adapter.viewholder.BaseViewHolder;

import logging.SchedulerLogger;

import com.fd.accessplusecs.aqua.R;

public class LoadMoreViewHolder extends BaseViewHolder {
    private static final String TAG = "q0";

    public LoadMoreViewHolder(View itemView) {
        super(itemView);

        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.loadMoreProgressBar);

        // check if the app has overriden our progress bar drawable
        Resources resources = itemView.getResources();
        // getDrawable throws Resources.NotFoundException when the resource cannot be resolved;
        // that case is swallowed so the default drawable stays.
        try{
            final Drawable progressBarDrawable = resources.getDrawable(R.drawable.progress_bar_image);
            SchedulerLogger.instance.debug(TAG, "AmsLoadMoreViewHolder: lp_progress_bar_image provided by host app. Replacing...");
            progressBar.setIndeterminateDrawable(progressBarDrawable);
        }
        catch (Resources.NotFoundException e){
            // ignore
        }
        applyStyle();
    }

    @Override
    public void updateContentDescription() {
        // The description copies whatever text the view holds at call time.
        setContentDescription(messageTextView.getText().toString());
    }

    public void applyStyle() {
        // Currently, load more view does not contain any styled items
    }
}
