package viewmodel;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class DialogResources {
    public static final int messageRes = R.string.messageRes;
    public static final int positiveRes = R.string.positiveRes;
    public static final int titleRes = R.string.titleRes;
    public static final int unauthorisedMessageRes = R.string.unauthorisedMessageRes;

    private DialogResources() {
    }
}
