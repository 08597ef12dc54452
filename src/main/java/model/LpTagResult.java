package model;

import org.json.JSONObject;

/**
 * The account features the tag server answered with: whether automatic messages are on, or that
 * the answer isn't ready and how often and after how long to ask again.
 */
public class LpTagResult {
    private final boolean autoMessages;
    private final int maxRetries;
    private final long retryTimeout;

    public LpTagResult(JSONObject json) {
        autoMessages = json.optBoolean("autoMessages", false);
        maxRetries = json.optInt("maxRetries", 0);
        retryTimeout = json.optLong("retryTimeout", 0);
    }

    public boolean getAutoMessages() {
        return autoMessages;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public long getRetryTimeout() {
        return retryTimeout;
    }
}
