package uk.co.alviro.creditcard.app;

import android.content.Context;
import android.util.DisplayMetrics;

import javax.inject.Inject;

/** The screen size in pixels as "width x height", sent at discovery and device creation. */
public class DisplayResolutionProvider {

    private final Context context;

    @Inject
    public DisplayResolutionProvider(Context context) {
        this.context = context;
    }

    public String getDisplayResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }
}
