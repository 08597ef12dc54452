// Stand-in (stubs/): the chat SDK's campaign of an engagement (campaign and engagement ids, the engagement's
// attribute, name and context id), which a conversation is opened under. The SDK itself is outside code.
package com.evdedex.infra;

public class CampaignInfo implements java.io.Serializable {
    private final Long campaignId;
    private final Long engagementId;
    private final String engagementAttribute;
    private final String engagementName;
    private final String contextId;

    /** Both ids are required and can't be negative. */
    public CampaignInfo(Long campaignId, Long engagementId, String engagementAttribute, String engagementName, String contextId)
            throws BadArgumentException {
        if (campaignId == null || engagementId == null || campaignId < 0 || engagementId < 0) {
            throw new BadArgumentException("campaignId and engagementId must be given and not negative");
        }
        this.campaignId = campaignId;
        this.engagementId = engagementId;
        this.engagementAttribute = engagementAttribute;
        this.engagementName = engagementName;
        this.contextId = contextId;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public Long getEngagementId() {
        return engagementId;
    }

    public String getContextId() {
        return contextId;
    }

    @Override
    public String toString() {
        return "CampaignInfo(campaignId=" + campaignId + ", engagementId=" + engagementId + ", attribute="
                + engagementAttribute + ", name=" + engagementName + ", contextId=" + contextId + ")";
    }
}
