package com.evdedex.infra.messaging_ui;

import java.util.ArrayList;

/**
 * The features the host app turns on for the conversation screen.
 */
public class MessagingUiConfiguration {
    private final ArrayList<String> features;

    public MessagingUiConfiguration(ArrayList<String> features) {
        this.features = features;
    }

    public ArrayList<String> getAllFeatures() {
        return features;
    }
}
