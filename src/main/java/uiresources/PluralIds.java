package uiresources;

import com.fd.accessplusecs.aqua.R;

/** Plurals used under this name; each field is the app resource constant it stands for. */
public final class PluralIds {
    public static final int hyperlinkCount = R.plurals.hyperlinkCount;

    private PluralIds() {
    }
}
