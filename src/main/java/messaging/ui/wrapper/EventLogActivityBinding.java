package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

/** View ids used under this name; each field is the app resource constant it stands for. */
public final class EventLogActivityBinding {
    public static final int agent_message_content = R.id.agent_message_content;
    public static final int copyActionId = R.id.copyActionId;
    public static final int copyContextId = R.id.copyContextId;
    public static final int deleteActionId = R.id.deleteActionId;
    public static final int deleteContextId = R.id.deleteContextId;
    public static final int moreActionId = R.id.moreActionId;
    public static final int shareActionId = R.id.shareActionId;
    public static final int shareContextId = R.id.shareContextId;
    public static final int structured_content_container = R.id.structured_content_container;
    public static final int typing_indicator_image = R.id.typing_indicator_image;
    public static final int url_preview_container = R.id.url_preview_container;
    public static final int url_preview_description = R.id.url_preview_description;
    public static final int url_preview_image = R.id.url_preview_image;
    public static final int url_preview_progress = R.id.url_preview_progress;
    public static final int url_preview_site_name = R.id.url_preview_site_name;
    public static final int url_preview_title = R.id.url_preview_title;

    private EventLogActivityBinding() {
    }
}
