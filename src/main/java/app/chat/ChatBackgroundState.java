/*
 * Keeps one static, process-wide flag, starting as false, that setConversationBackground writes
 * and getConversationBackground reads. updateBackgroundState and logBackgroundState leave the flag
 * untouched; the latter only writes a debug log line.
 */
package app.chat;

import logging.SchedulerLogger;

public class ChatBackgroundState {
    /**
     * Log tag passed to SchedulerLogger by logBackgroundState.
     */
    protected static final String TAG = "a";
    private static boolean conversationBackground = false;

    public static boolean getConversationBackground() {
        return conversationBackground;
    }

    public static void updateBackgroundState(boolean isBackground) {
        // Intentionally does nothing.
    }

    public static void logBackgroundState(boolean b) {
        SchedulerLogger.instance.debug(TAG, "Setting conversation background state to: " + b);
    }

    public static void setConversationBackground(boolean conversationBackground) {
        ChatBackgroundState.conversationBackground = conversationBackground;
    }
}
