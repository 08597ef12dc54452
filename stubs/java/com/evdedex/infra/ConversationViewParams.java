// Stand-in (stubs/): the chat SDK's conversation view parameters under the public name of its older API, which
// the app's old generation calls; the same as the short-named c_2. The SDK itself is outside code.
package com.evdedex.infra;

public class ConversationViewParams extends c_2 {
    public void setCampaignInfo(CampaignInfo campaignInfo) {
        h(campaignInfo);
    }

    public void setReadOnlyMode(boolean readOnlyMode) {
        k(readOnlyMode);
    }

    public void setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay state) {
        i(state);
    }
}
