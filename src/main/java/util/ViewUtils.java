package util;

import android.widget.ImageView;

import helpers.ApiClientFactory;

/**
 * View helpers of the chat rows.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * The size category of a message's text: 1 large, 2 medium, 0 default (see
     * ApiClientFactory.getTextStyle).
     */
    public static int getTextLengthCategory(String text) {
        return ApiClientFactory.getTextStyle(text);
    }

    public static void setImageResource(ImageView view, int drawableId) {
        if (view != null) {
            view.setImageResource(drawableId);
        }
    }
}
