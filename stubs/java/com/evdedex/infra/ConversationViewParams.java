// Stand-in (stubs/): the chat SDK's conversation view parameters under their public name, which both the app's
// old generation and chat/EvdeDexChatEngine call: campaign, read-only mode, which past conversations to show and
// the welcome message. The SDK itself is outside code.
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.infra.model.LPWelcomeMessage;

public class ConversationViewParams implements Parcelable {
    private CampaignInfo campaignInfo;
    private boolean readOnlyMode;
    private LPConversationsHistoryStateToDisplay historyStateToDisplay = LPConversationsHistoryStateToDisplay.ALL;
    private LPWelcomeMessage welcomeMessage = new LPWelcomeMessage(null);

    /** Read-only mode. */
    public ConversationViewParams setReadOnlyMode(boolean readOnlyMode) {
        this.readOnlyMode = readOnlyMode;
        return this;
    }

    /** The campaign the conversation opens under; null for none. */
    public ConversationViewParams setCampaignInfo(CampaignInfo campaignInfo) {
        this.campaignInfo = campaignInfo;
        return this;
    }

    /** Which past conversations are shown. */
    public ConversationViewParams setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay historyStateToDisplay) {
        this.historyStateToDisplay = historyStateToDisplay;
        return this;
    }

    /** The welcome message shown in the conversation. */
    public ConversationViewParams setWelcomeMessage(LPWelcomeMessage welcomeMessage) {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /** The params travel in the intent that opens the conversation screen. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(campaignInfo);
        dest.writeInt(readOnlyMode ? 1 : 0);
        dest.writeString(historyStateToDisplay.name());
        dest.writeParcelable(welcomeMessage, flags);
    }

    public static final Creator<ConversationViewParams> CREATOR = new Creator<ConversationViewParams>() {
        @Override
        public ConversationViewParams createFromParcel(Parcel in) {
            return new ConversationViewParams()
                    .setCampaignInfo((CampaignInfo) in.readSerializable())
                    .setReadOnlyMode(in.readInt() == 1)
                    .setHistoryConversationsStateToDisplay(LPConversationsHistoryStateToDisplay.valueOf(in.readString()))
                    .setWelcomeMessage(in.readParcelable(LPWelcomeMessage.class.getClassLoader()));
        }

        @Override
        public ConversationViewParams[] newArray(int size) {
            return new ConversationViewParams[size];
        }
    };
}
