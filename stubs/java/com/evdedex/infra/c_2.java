// Stand-in (stubs/): the chat SDK's conversation view parameters under its short name: campaign, read-only
// mode, which past conversations to show and the welcome message. The SDK itself is outside code.
package com.evdedex.infra;

import android.os.Parcel;
import android.os.Parcelable;

import com.evdedex.infra.model.LPWelcomeMessage;

public class c_2 implements Parcelable {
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

    /** The welcome message, under its short name. */
    public LPWelcomeMessage e() {
        return welcomeMessage;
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

    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            return new c_2()
                    .h((CampaignInfo) in.readSerializable())
                    .k(in.readInt() == 1)
                    .i(LPConversationsHistoryStateToDisplay.valueOf(in.readString()))
                    .j(in.readParcelable(LPWelcomeMessage.class.getClassLoader()));
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };
}
