package w0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * The support library's resource helper under its short name; hands on to ResourcesCompat.
 */
public final class h_2 {

    private h_2() {
    }

    /** The drawable of the id, styled for the theme (null for none). */
    public static Drawable e(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
