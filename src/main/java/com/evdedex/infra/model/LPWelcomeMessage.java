/*
 * Holds welcome message text, its quick replies, the items per row and a display frequency. The
 * class is Parcelable. addQuickReplies validates each reply and appends it to a list capped at 24.
 * toEncryptedJson turns the current list into a quick-replies JSON structure with fixed keys and
 * returns it encrypted with VERSION_1.
 */
package com.evdedex.infra.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.utils.EncryptionVersion;

import encryption.ApiClientFactory;

import java.util.ArrayList;
import java.util.List;

import logging.SchedulerLogger;

import model.QuickReply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LPWelcomeMessage implements Parcelable {

    private String text;
    private int itemsPerRow;
    private List<QuickReply> quickReplies;
    private MessageFrequency frequency;

    public MessageFrequency getFrequency() {
        return frequency;
    }

    /**
     * With customConversation, each button's click holds a publishText action carrying the reply
     * text, plus metadata when present. Otherwise click is an empty object.
     */
    public String toEncryptedJson(boolean customConversation) {
        String encryptedJson = "";

        try {
            JSONArray quickRepliesArray = new JSONArray();

            for (QuickReply quickReply : quickReplies) {
                JSONObject tempQuickReply = new JSONObject();

                tempQuickReply.put("type", "button");

                tempQuickReply.put("tooltip", quickReply.getTitle());
                tempQuickReply.put("title", quickReply.getTitle());

                JSONObject clickObj = new JSONObject();
                if (customConversation) {
                    JSONArray jsonArrayActions = new JSONArray();
                    JSONObject actionObj = new JSONObject();
                    actionObj.put("type", "publishText");
                    actionObj.put("text", quickReply.getText());
                    jsonArrayActions.put(actionObj);

                    clickObj.put("actions", jsonArrayActions);

                    if (quickReply.getMetadata() != null) {
                        clickObj.put("metadata", quickReply.getMetadata());
                    }
                }
                tempQuickReply.put("click", clickObj);

                quickRepliesArray.put(tempQuickReply);
            }

            JSONObject quickRepliesObj = new JSONObject();
            quickRepliesObj.put("type", "quickReplies");
            quickRepliesObj.put("itemsPerRow", itemsPerRow);
            quickRepliesObj.put("replies", quickRepliesArray);

            JSONObject tempJsonObject = new JSONObject();
            tempJsonObject.put("quick_replies_key", quickRepliesObj);
            tempJsonObject.put("timestamp_key", System.currentTimeMillis());
            tempJsonObject.put("originator_id_key", "originatorId");
            tempJsonObject.put("sequence_key", -4);
            tempJsonObject.put("show_key", true);

            // If building the JSON throws, the method logs the error and returns the initial empty
            // string.
            encryptedJson = ApiClientFactory.encrypt(EncryptionVersion.VERSION_1, tempJsonObject.toString());

        } catch (JSONException e) {
            SchedulerLogger.instance.logError("LPWelcomeMessage", ErrorCode.ERR_00000042, "Error when parsing json for welcome message quick replies", e);
        }

        return encryptedJson;
    }

    public enum MessageFrequency {
        FIRST_TIME_CONVERSATION,
        EVERY_CONVERSATION
    }

    /**
     * Defaults are 8 items per row, no quick replies and FIRST_TIME_CONVERSATION.
     */
    public LPWelcomeMessage(String text) {
        this.text = text;
        itemsPerRow = 8;
        quickReplies = new ArrayList<>();
        frequency = MessageFrequency.FIRST_TIME_CONVERSATION;
    }

    public String getText() {
        return text;
    }

    public void setFrequency(MessageFrequency frequency) {
        this.frequency = frequency;
    }

    /**
     * Throws if the incoming list has more than 24 items, or if a title is longer than 25
     * characters or blank after trimming. Replies added before a failing one stay in the list.
     */
    public void addQuickReplies(List<QuickReply> quickReplies) throws Exception {

        if (quickReplies.size() > 24) {
            String message = "Maximum number of quick replies is 24";
            SchedulerLogger.instance.error("LPWelcomeMessage", ErrorCode.ERR_0000003F, message);
            throw new Exception(message);
        }

        for (QuickReply quickReply : quickReplies) {

            if (quickReply.getTitle().length() > 25) {
                String message = "Maximum number of characters is 25";
                SchedulerLogger.instance.error("LPWelcomeMessage", ErrorCode.ERR_00000040, message);
                throw new Exception(message);
            }

            if (quickReply.getTitle().trim().length() < 1) {
                String message = "Minimum number of characters is 1";
                SchedulerLogger.instance.error("LPWelcomeMessage", ErrorCode.ERR_00000041, message);
                throw new Exception(message);
            }

            this.quickReplies.add(quickReply);

            // The cap applies to the combined list. For example, with 20 held and 10 passed in,
            // the size check passes, but the loop stops after 4 more, and the other 6 are neither
            // added nor validated.
            if (this.quickReplies.size() == 24) {
                break;
            }
        }
    }

    public void setItemsPerRow(int itemsPerRow) {
        this.itemsPerRow = itemsPerRow;
    }

    public boolean isTextEmpty() {
        return TextUtils.isEmpty(text);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here must match the read order in the Parcel constructor.
        out.writeString(text);
        out.writeInt(itemsPerRow);
        out.writeList(quickReplies);
        // The frequency is stored by ordinal, so reordering MessageFrequency changes how existing
        // parcels are read back.
        out.writeInt(frequency.ordinal());
    }

    private LPWelcomeMessage(Parcel in) {
        text = in.readString();
        itemsPerRow = in.readInt();

        if (quickReplies == null) {
            quickReplies = new ArrayList<>();
        } else {
            quickReplies.clear();
        }

        // The list items are rebuilt with this class's class loader.
        in.readList(quickReplies, LPWelcomeMessage.class.getClassLoader());
        frequency = MessageFrequency.values()[in.readInt()];
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public LPWelcomeMessage createFromParcel(Parcel in) {
            return new LPWelcomeMessage(in);
        }

        @Override
        public LPWelcomeMessage[] newArray(int size) {
            return new LPWelcomeMessage[size];
        }
    };
}
