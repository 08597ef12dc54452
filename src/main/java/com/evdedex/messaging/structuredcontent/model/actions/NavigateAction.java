/*
 * Parses a "navigate" action's coordinates and, on click, opens them as a geo URI with
 * ACTION_VIEW. Any installed maps app can then handle the intent. The brand id is not used.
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
 * Action that shows its place ("lo" longitude, "la" latitude) in a maps app when clicked.
 */
public class NavigateAction extends BaseAction {
    public static final String TAG = NavigateAction.class.getSimpleName();
    private final double mLatitude;
    private final double mLongitude;

    /** Throws JSONException when "la" or "lo" is missing. */
    public NavigateAction(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // getDouble also accepts numeric strings, but throws if the value can't be read as a
        // number.
        mLatitude = jsonObject.getDouble("la");
        mLongitude = jsonObject.getDouble("lo");
    }

    @Override
    public OnActionClickListener getOnClickListener(final Context context, String brandId) {
        return new OnActionClickListener() {
            @Override
            public void onClick() {
                // Repeating the point as the query drops a pin there. For example, la 32.1 and lo
                // 34.8 give "geo:32.1,34.8?q=32.1,34.8".
                String geo = "geo:" + mLatitude + "," + mLongitude + "?q=" + mLatitude + "," + mLongitude;
                LPMobileLog.d(TAG, "onClick: navigating to " + geo);
                // NEW_TASK allows starting from a context that is not an Activity.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(geo)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    @Override
    public void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
