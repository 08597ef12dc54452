/*
 * Opens the brand's socket connection through SocketManager with the socket URL, the value 30000,
 * the brand's domains and two headers: a jwt Authorization header and the Client-Properties value
 * for the brand's key. The task is deferred, and its callback is handed to the brand's socket in
 * socketController. Completion is therefore reported through that socket, not in execute.
 */
package task;

import com.evdedex.messaging.controller.AccountsController;
import com.evdedex.messaging.controller.ClientProperties;
import com.evdedex.messaging.controller.SocketController;

import data.ProfileStatistics;
import logging.SchedulerLogger;
import model.SocketConnectionParams;
import socket.SocketManager;

import java.util.List;

public class OpenSocketTask extends CallbackTask {

    private final AccountsController controller;

    private final SocketController socketController;

    public OpenSocketTask(AccountsController controller, SocketController socketController) {
        this.controller = controller;
        this.socketController = socketController;
    }

    @Override
    public void execute() {
        ProfileStatistics.onSocketOpenStarted();
        final String urlToUse = controller.getSocketUrl(brandId);
        final List<String> domains = controller.getDomains(brandId);
        final String jwt = controller.getJwt(brandId);
        final ClientProperties clientProperties = controller.getClientProperties();

        SchedulerLogger.INSTANCE.debug("OpenSocketTask", "Running open socket task. url = " + urlToUse);

        // The callback is set on the socket before it is opened, so the task's outcome comes
        // through the socket's callback.
        socketController.getSocket(brandId).setCallback(callback);

        SocketConnectionParams connectionParams = new SocketConnectionParams(
                urlToUse,
                30000,
                domains);

        // Produces "jwt <token>"; the 1$ index refers to the jwt argument.
        connectionParams.addHeader("Authorization", String.format("jwt %1$s", jwt));
        connectionParams.addHeader("Client-Properties", clientProperties.getValue(controller.getClientPropertiesKey(brandId)));

        SchedulerLogger.INSTANCE.debug("OpenSocketTask", "execute: connectionParams headers: " + SchedulerLogger.INSTANCE.maskSensitive(connectionParams.getHeaders()));

        SocketManager.getInstance().openSocket(connectionParams);
    }

    @Override
    public boolean isDeferred() {
        return true;
    }

    @Override
    public String getTaskName() {
        return "OpenSocketTask";
    }
}
