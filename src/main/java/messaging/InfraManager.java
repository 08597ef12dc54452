package messaging;

/**
 * The messaging controller for the infra views; the one FirstInterstitialBinding holds.
 */
public class InfraManager {

    private static final InfraManager INSTANCE = new InfraManager();

    public static InfraManager getInstance() {
        return INSTANCE;
    }

    public MessagingController getMessagingController() {
        return FirstInterstitialBinding.getInstance().getController();
    }
}
