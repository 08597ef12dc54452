package uiresources;

import com.fd.accessplusecs.aqua.R;

/** Colours used under this name; each field is the app resource constant it stands for. */
public final class ColorIds {
    public static final int hyperlink = R.color.hyperlink;

    private ColorIds() {
    }
}
