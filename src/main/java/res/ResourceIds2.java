package res;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class ResourceIds2 {
    public static final int loadingMessage = R.string.loadingMessage;

    private ResourceIds2() {
    }
}
