package res;

import com.fd.accessplusecs.aqua.R;

/** String resources used under this name; each field is the app resource constant it stands for. */
public final class Strings {
    public static final int bip_help_center_number = R.string.bip_help_center_number;
    public static final int call_help_center_error = R.string.call_help_center_error;
    public static final int terms_introduction_help = R.string.terms_introduction_help;

    private Strings() {
    }
}
