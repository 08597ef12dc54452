// Stand-in (stubs/): the chat SDK's conversation view parameters under its short name: campaign, read-only
// mode, which past conversations to show and the welcome message. The SDK itself is outside code.
package com.evdedex.infra;

import com.evdedex.infra.model.LPWelcomeMessage;

public class c_2 {
    private CampaignInfo campaignInfo;
    private boolean readOnlyMode;
    private LPConversationsHistoryStateToDisplay historyStateToDisplay = LPConversationsHistoryStateToDisplay.ALL;
    private LPWelcomeMessage welcomeMessage = new LPWelcomeMessage(null);

    /** Read-only mode. */
    public c_2 k(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
        return this;
    }

    /** The campaign the conversation opens under; null for none. */
    public c_2 h(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
        return this;
    }

    /** Which past conversations are shown. */
    public c_2 i(LPConversationsHistoryStateToDisplay historyStateToDisplay) {
        this.historyStateToDisplay = historyStateToDisplay;
        return this;
    }

    /** The welcome message shown in the conversation. */
    public c_2 j(LPWelcomeMessage welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
        return this;
    }

    public CampaignInfo getCampaignInfo() {
        return campaignInfo;
    }

    public boolean isReadOnlyMode() {
        return readOnlyMode;
    }

    public LPConversationsHistoryStateToDisplay getHistoryStateToDisplay() {
        return historyStateToDisplay;
    }

    public LPWelcomeMessage getWelcomeMessage() {
        return welcomeMessage;
    }
}
