package com.evdedex.infra.analytics;

import com.evdedex.infra.Infra;
import com.evdedex.infra.loggos.Loggos;
import com.evdedex.infra.loggos.LoggosUploader;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import logging.SchedulerLogger;

/**
 * The SDK's analytics service: keeps the events it is given while analytics is enabled and sends
 * them, as a batch, to the brand's loggos domain when the app moves to the background.
 */
public class AnalyticsService {

    private final LoggosUploader uploader;
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean enabled = true;

    public AnalyticsService() {
        this(new LoggosUploader());
    }

    public AnalyticsService(LoggosUploader uploader) {
        this.uploader = uploader;
    }

    /** Keeps the event for the next upload; ignored while analytics is disabled. */
    public synchronized void trackEvent(AnalyticsEvent event) {
        if (!enabled) {
            return;
        }
        try {
            pending.add(event.toJson());
        } catch (JSONException e) {
            SchedulerLogger.instance.logWarning("AnalyticsService", "Cannot record event", e);
        }
    }

    /** Hands the kept events to the uploader when send is true; they are dropped either way. */
    public synchronized void flushEvents(boolean send) {
        if (send && !pending.isEmpty()) {
            Loggos loggos = Infra.instance.getLoggos();
            uploader.upload(loggos.getDomain(), new ArrayList<>(pending), loggos.getCertificates(), null);
        }
        pending.clear();
    }

    /** Turns analytics on or off, as the brand's site settings say; turning it off drops kept events. */
    public synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            pending.clear();
        }
    }
}
