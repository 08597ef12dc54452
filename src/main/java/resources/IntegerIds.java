package resources;

import com.fd.accessplusecs.aqua.R;

/** Integers used under this name; each field is the app resource constant it stands for. */
public final class IntegerIds {
    public static final int declineButtonMode = R.integer.declineButtonMode;

    private IntegerIds() {
    }
}
