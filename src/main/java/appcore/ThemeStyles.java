package appcore;

import com.fd.accessplusecs.aqua.R;

/** Styles used under this name; each field is the app resource constant it stands for. */
public final class ThemeStyles {
    public static final int FULL_SCREEN = R.style.FULL_SCREEN;

    private ThemeStyles() {
    }
}
