package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class MathUtilsKt {
    public static final int agent_bubble_background_color = R.color.agent_bubble_background_color;
    public static final int agent_bubble_stroke_color = R.color.agent_bubble_stroke_color;
    public static final int consumer_url_message_color = R.color.consumer_url_message_color;
    public static final int url_preview_background_color = R.color.url_preview_background_color;
    public static final int url_preview_description_color = R.color.url_preview_description_color;
    public static final int url_preview_stroke_color = R.color.url_preview_stroke_color;
    public static final int url_preview_title_color = R.color.url_preview_title_color;

    private MathUtilsKt() {
    }
}
