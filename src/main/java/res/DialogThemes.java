package res;

import com.fd.accessplusecs.aqua.R;

/** Styles used under this name; each field is the app resource constant it stands for. */
public final class DialogThemes {
    public static final int date_picker = R.style.date_picker;
    public static final int errorDialog = R.style.errorDialog;
    public static final int help_dialog = R.style.help_dialog;

    private DialogThemes() {
    }
}
