/*
 * Parses a "link" action and, on click, opens its URI in whatever activity handles ACTION_VIEW for
 * it. The brand id is not used.
 */
package com.evdedex.messaging.structuredcontent.model.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.messaging.structuredcontent.visitor.ElementVisitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Action that opens its "uri" when clicked.
 */
public class LinkAction extends BaseAction {
    public static final String TAG = LinkAction.class.getSimpleName();
    private final String mUri;

    /** Throws JSONException when "uri" is missing. */
    public LinkAction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // getString throws if "uri" is absent, so an action is never built without a URI.
        mUri = jsonObject.getString("uri");
    }

    public String getUri() {
        return mUri;
    }

    @Override
    public OnActionClickListener getOnClickListener(final Context context, String brandId) {
        return new OnActionClickListener() {
            @Override
            public void onClick() {
                LPMobileLog.d(TAG, "onClick: opening " + mUri);
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an
                // Activity, such as the application context.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mUri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        };
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
