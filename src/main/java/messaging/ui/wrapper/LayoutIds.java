/*
 * Two fixed layout id literals and messageStatusTexts, which points at an R.array resource.
 */
package messaging.ui.wrapper;

public final class LayoutIds {
    public static final int layoutIdA = 2130903049;
    public static final int layoutIdB = 2130903050;
    public static final int messageStatusTexts = com.fd.accessplusecs.aqua.R.array.sdk_message_status_texts;
}
