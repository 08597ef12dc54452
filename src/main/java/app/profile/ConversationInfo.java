package app.profile;

/**
 * What identifies a stored conversation.
 */
public interface ConversationInfo {
    String getId();
}
