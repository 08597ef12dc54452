package app.profile;

/**
 * Lets the brand's conversations be checked against the server only over an open socket: the
 * check runs at once when the socket is open and is skipped otherwise.
 */
public class ConversationsValidator implements com.evdedex.infra.Command {

    private final com.evdedex.messaging.controller.ConnectionController conversationController;
    private final String brandId;
    private final Runnable onValid;

    public ConversationsValidator(com.evdedex.messaging.controller.ConnectionController conversationController, String brandId, Runnable onValid) {
        this.conversationController = conversationController;
        this.brandId = brandId;
        this.onValid = onValid;
    }

    @Override
    public void execute() {
        if (conversationController.isSocketOpen(brandId)) {
            onValid.run();
        }
    }
}
