/*
 * Represents a structured-content action that sends a fixed text as a chat message when it is
 * clicked. The constructor reads the required "text" field from the action JSON and keeps the
 * metadata array that the caller passes in. The click listener later hands both to the messaging
 * controller, with the metadata wrapped in a DeliveryStatusUpdateInfo.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;
import android.support.annotation.Nullable;

import com.evdedex.api.response.model.DeliveryStatusUpdateInfo;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishTextAction extends BaseAction {
    public static final String TAG = PublishTextAction.class.getSimpleName();
    private String mText;
    private JSONArray mMetadata;

    /**
     * Throws JSONException when "text" is missing, so ActionParser drops the whole action list.
     * Metadata may be null and is stored as given.
     */
    public PublishTextAction(JSONObject jsonObject, @Nullable JSONArray metadata) throws JSONException {
        super(jsonObject);
        mText = jsonObject.getString("text");
        mMetadata = metadata;
    }

    @Override
    public OnActionClickListener getOnClickListener(final Context context, final String brandId) {
        return new OnActionClickListener() {
            @Override
            public void onClick() {
                LPMobileLog.d(TAG, "onClick: sending text: " + mText + " with metadata: " + mMetadata);
                // The brandId is passed as both of the first two arguments, so the message goes to
                // the brand's own conversation.
                MessagingFactory.getInstance().getController().sendMessage(brandId, brandId, mText, new DeliveryStatusUpdateInfo(mMetadata));
            }
        };
    }

    @Override
    public void accept(ElementVisitor visitor) {

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append("(\n");
        return builder.toString();
    }
}
