package data;

import com.evdedex.infra.database.DataBaseExecutor;
import com.evdedex.messaging.controller.SocketController;

/**
 * Fails the brand's messages that were never sent, once a session starts on the brand's socket:
 * a message still pending then went out over no connection. The work is queued on the database
 * thread, behind the message writes already queued there.
 */
public class MarkPendingMessagesWorker implements com.evdedex.infra.Command {

    private final SocketController socketController;
    private final String brandId;
    private final Runnable markPendingAsFailed;

    public MarkPendingMessagesWorker(SocketController socketController, String brandId, Runnable markPendingAsFailed) {
        this.socketController = socketController;
        this.brandId = brandId;
        this.markPendingAsFailed = markPendingAsFailed;
    }

    @Override
    public void execute() {
        DataBaseExecutor.execute(markPendingAsFailed);
    }
}
