package messaging;

/**
 * The messaging controller for the conversation views; the one FirstInterstitialBinding holds.
 */
public class MessagingManager {

    private static final MessagingManager INSTANCE = new MessagingManager();

    public static MessagingManager getInstance() {
        return INSTANCE;
    }

    public MessagingController getController() {
        return FirstInterstitialBinding.getInstance().getController();
    }
}
