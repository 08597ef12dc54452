package messaging;

/**
 * The upload tasks' way to the messaging engine: the controller held by FirstInterstitialBinding.
 */
public class MessagingBinding {
    private static final MessagingBinding instance = new MessagingBinding();

    public static MessagingBinding getInstance() {
        return instance;
    }

    public MessagingController getEngine() {
        return FirstInterstitialBinding.getInstance().getController();
    }
}
