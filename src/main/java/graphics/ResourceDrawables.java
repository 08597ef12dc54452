package graphics;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables from the app's resources, vector drawables included.
 */
public final class ResourceDrawables {

    private ResourceDrawables() {
    }

    public static Drawable getDrawable(Resources resources, int drawableId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, drawableId, theme);
    }
}
