package com.evdedex.infra.analytics;

import com.evdedex.infra.Infra;

/**
 * Analytics events that the SDK's views report with the brand and the session they happen in.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    public enum Events {
        /** A structured-content image failed to load. */
        IMAGE_LOAD(EventName.ConsumerAction.LOAD_SC_IMAGE_FAILED);

        private final EventName name;

        Events(EventName name) {
            this.name = name;
        }

        /** Sends the event for the image at url with the error message. */
        public void track(String brandId, String sessionId, String url, String errorMessage) {
            Infra.instance.getAnalyticsService().trackEvent(new AnalyticsEvent(name,
                    new EventParam("brand_id", brandId),
                    new EventParam("session_id", sessionId),
                    new EventParam("url", url),
                    new EventParam("error", errorMessage)));
        }
    }
}
