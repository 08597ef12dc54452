package sharedresources;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class ResourceIds2 {
    public static final int errorDialogButton = R.string.errorDialogButton;
    public static final int errorDialogMessage = R.string.errorDialogMessage;
    public static final int errorDialogTitle = R.string.errorDialogTitle;

    private ResourceIds2() {
    }
}
