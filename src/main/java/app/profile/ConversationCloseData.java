package app.profile;

/**
 * Which conversation (or temp conversation) of which brand is to be closed.
 */
public class ConversationCloseData {
    public String conversationId;
    public String targetId;
    public String brandId;
}
