package messaging;

/**
 * The messaging controller for the send commands; the one FirstInterstitialBinding holds.
 */
public class MessagingProvider {

    private static final MessagingProvider INSTANCE = new MessagingProvider();

    public static MessagingProvider getInstance() {
        return INSTANCE;
    }

    public MessagingController getController() {
        return FirstInterstitialBinding.getInstance().getController();
    }
}
