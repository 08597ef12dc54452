package ai;

import com.fd.accessplusecs.aqua.R;

/** Styles used under this name; each field is the app resource constant it stands for. */
public final class DialogThemes {
    public static final int AppTheme_DefaultTheme = R.style.AppTheme_DefaultTheme;

    private DialogThemes() {
    }
}
