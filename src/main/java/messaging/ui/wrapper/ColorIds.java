/*
 * Three fixed color id literals, plus two aliases for the copy action menu and copy context menu
 * resources taken from R.menu.
 */
package messaging.ui.wrapper;

import com.fd.accessplusecs.aqua.R;

public final class ColorIds {
    public static final int colorIdA = 2131623938;
    public static final int colorIdB = 2131623939;
    public static final int colorIdC = 2131623940;
    public static final int copyActionMenu = R.menu.sdk_copy_action_menu;
    public static final int copyContextMenu = R.menu.sdk_copy_context_menu;
}
