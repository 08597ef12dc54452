/*
 * Holds a zero flag constant and a one-element array of generated attribute ids.
 */
package app.ui;

import com.fd.accessplusecs.aqua.R;

public final class ViewAttrs {
    public static final int FLAG_NONE = 0;
    public static final int[] ATTRS = new int[] { R.attr.view_attrs_attrs_0 };
}
