package socket;

import connection.ConnectionApi;

/**
 * A messaging socket: connects to the connection's URL, sends text frames and disconnects.
 */
public interface OnboardingNavigator {
    void connect(ConnectionApi connection);

    void disconnect();

    void send(String message);
}
