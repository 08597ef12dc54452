package resources;

import com.fd.accessplusecs.aqua.R;

/** Drawables used under this name; each field is the app resource constant it stands for. */
public final class DrawableResources {
    public static final int ic_notification = R.drawable.ic_notification;

    private DrawableResources() {
    }
}
