package monitoring.engagement;

/**
 * One engagement that monitoring offers for a visit: its campaign, its id and attribute, and the
 * connector an unauthenticated consumer signs in through.
 */
public class EngagementDetails {
    private final String campaignId;
    private final String engagementActivityId;
    private final String engagementAttribute;
    private final String connectorId;

    public EngagementDetails(String campaignId, String engagementActivityId, String engagementAttribute, String connectorId) {
        this.campaignId = campaignId;
        this.engagementActivityId = engagementActivityId;
        this.engagementAttribute = engagementAttribute;
        this.connectorId = connectorId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getEngagementActivityId() {
        return engagementActivityId;
    }

    public String getEngagementAttribute() {
        return engagementAttribute;
    }

    public String getConnectorId() {
        return connectorId;
    }
}
