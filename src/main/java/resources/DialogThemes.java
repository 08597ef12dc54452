package resources;

import com.fd.accessplusecs.aqua.R;

/** Styles used under this name; each field is the app resource constant it stands for. */
public final class DialogThemes {
    public static final int errorTextAppearance = R.style.errorTextAppearance;
    public static final int optionsDialog = R.style.optionsDialog;
    public static final int warningTextAppearance = R.style.warningTextAppearance;

    private DialogThemes() {
    }
}
