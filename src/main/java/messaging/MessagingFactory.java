package messaging;

/**
 * The messaging controller for the conversation commands; the one FirstInterstitialBinding holds.
 */
public class MessagingFactory {

    private static final MessagingFactory INSTANCE = new MessagingFactory();

    public static MessagingFactory getInstance() {
        return INSTANCE;
    }

    public MessagingController getController() {
        return FirstInterstitialBinding.getInstance().getController();
    }
}
