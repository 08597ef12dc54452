package res;

import com.fd.accessplusecs.aqua.R;

/** Integers used under this name; each field is the app resource constant it stands for. */
public final class IntegerResources {
    public static final int documentFileLimit = R.integer.documentFileLimit;
    public static final int imageFileLimit = R.integer.imageFileLimit;
    public static final int voiceFileLimit = R.integer.voiceFileLimit;

    private IntegerResources() {
    }
}
