/*
 * Holds the values for a new-conversation request and renders them as one request frame. The
 * campaign ids are turned into text in the constructor. toJsonString wraps the body with the kind,
 * the caller's request id and the type name.
 */
package api;

import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.CampaignInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request frame that asks the server to open a new conversation for a brand, under the campaign
 * the conversation screen was opened with, if any.
 */
public class RequestConversationBody {
    private final String sourceUrl;
    private final TTRType ttrType;
    private final String brandId;
    private final String skillId;
    /** Taken from the campaign info; null without one. */
    public final String campaignId;
    public final String engagementId;
    public final String contextId;

    public RequestConversationBody(String sourceUrl, TTRType ttrType, String brandId, String skillId, CampaignInfo campaignInfo) {
        this.sourceUrl = sourceUrl;
        this.ttrType = ttrType;
        this.brandId = brandId;
        this.skillId = skillId;
        // String.valueOf runs only on a non-null id, so a missing id stays null instead of
        // becoming the text "null".
        this.campaignId = campaignInfo == null || campaignInfo.getCampaignId() == null ? null : String.valueOf(campaignInfo.getCampaignId());
        this.engagementId = campaignInfo == null || campaignInfo.getEngagementId() == null ? null : String.valueOf(campaignInfo.getEngagementId());
        this.contextId = campaignInfo == null ? null : campaignInfo.getContextId();
    }

    public String toJsonString(long requestId) {
        try {
            // ttrType must be non-null, since name() is called on it. A null brandId, sourceUrl or
            // skillId leaves its key out, because org.json's put removes a key when given null.
            JSONObject body = new JSONObject().put("brandId", brandId).put("ttrType", ttrType.name())
                    .put("sourceUrl", sourceUrl).put("skillId", skillId);
            // The nested campaignInfo object is sent only with a campaign id; an engagement or
            // context id on its own is left out.
            if (campaignId != null) {
                body.put("campaignInfo", new JSONObject().put("campaignId", campaignId)
                        .put("engagementId", engagementId).put("contextId", contextId));
            }
            return new JSONObject().put("kind", "req").put("id", requestId).put("type", "cm.RequestConversation").put("body", body).toString();
        } catch (JSONException e) {
            // Rethrown unchecked, so toJsonString declares no checked exception.
            throw new IllegalStateException(e);
        }
    }
}
