package monitoring.params;

/**
 * The monitoring values kept for the brand, as the params cache holds them now.
 */
public class MonitoringParams {
    private final String connectorId;

    public MonitoringParams(String connectorId) {
        this.connectorId = connectorId;
    }

    /** Null until a connector id is known. */
    public String getConnectorId() {
        return connectorId;
    }
}
