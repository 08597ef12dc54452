package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class DrawableIds {
    public static final int consumer_bubble_background = R.drawable.consumer_bubble_background;
    public static final int consumer_url_bubble_background = R.drawable.consumer_url_bubble_background;
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int structured_content_error_background = R.drawable.structured_content_error_background;

    private DrawableIds() {
    }
}
